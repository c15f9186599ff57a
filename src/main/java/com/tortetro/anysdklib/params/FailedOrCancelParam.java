/*
 * Failure or cancel result; any detail travels in msg or in keys set through param().
 */
package com.tortetro.anysdklib.params;

public class FailedOrCancelParam extends AnySDKParam<FailedOrCancelParam> {
}
