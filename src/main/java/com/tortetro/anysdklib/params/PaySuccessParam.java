/*
 * Payment success result with no typed fields; any detail travels in msg or by key.
 */
package com.tortetro.anysdklib.params;

public class PaySuccessParam extends AnySDKParam<PaySuccessParam> {
}
