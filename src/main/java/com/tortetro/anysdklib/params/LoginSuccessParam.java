/*
 * Login result from the channel: user id, token and login string, each stored as a string and read
 * back through its paired getter; any of them left unset reads as null.
 */
package com.tortetro.anysdklib.params;

public class LoginSuccessParam extends AnySDKParam<LoginSuccessParam> {

	public LoginSuccessParam userId(String userId) {
		return param("userId", userId);
	}

	public String userId() {
		return (String) param("userId");
	}

	public LoginSuccessParam token(String token) {
		return param("token", token);
	}

	public String token() {
		return (String) param("token");
	}

	public LoginSuccessParam loginString(String loginString) {
		return param("loginString", loginString);
	}

	public String loginString() {
		return (String) param("loginString");
	}
}
