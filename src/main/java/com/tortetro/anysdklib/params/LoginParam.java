/*
 * Login options; AnySDK.login always passes a new one with no fields set.
 */
package com.tortetro.anysdklib.params;

public class LoginParam extends AnySDKParam<LoginParam> {
}
