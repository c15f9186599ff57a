/*
 * Logout options; AnySDK.logout and the default account switch each pass an empty one.
 */
package com.tortetro.anysdklib.params;

public class LogoutParam extends AnySDKParam<LogoutParam> {
}
