/*
 * Untyped param for AnySDK.onCallback events; its fields go in and come out by key through
 * param().
 */
package com.tortetro.anysdklib.params;

public class AnySDKCallbackParam extends AnySDKParam<AnySDKCallbackParam> {
}
