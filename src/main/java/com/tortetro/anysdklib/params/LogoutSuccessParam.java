/*
 * Logout result with no typed fields; any detail travels in msg or by key.
 */
package com.tortetro.anysdklib.params;

public class LogoutSuccessParam extends AnySDKParam<LogoutSuccessParam> {
}
