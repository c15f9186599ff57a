/*
 * Login outcome split three ways: success carries user id, token and login string, while failure
 * and cancel carry a FailedOrCancelParam.
 */
package com.tortetro.anysdklib.callback;

import com.tortetro.anysdklib.params.FailedOrCancelParam;
import com.tortetro.anysdklib.params.LoginSuccessParam;

public interface LoginCallback {
	void onLoginSuccess(LoginSuccessParam param);

	void onLoginFail(FailedOrCancelParam param);

	void onLoginCancel(FailedOrCancelParam param);
}
