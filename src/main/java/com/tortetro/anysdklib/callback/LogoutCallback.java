/*
 * Logout outcome, success or failure. AnySDKSubBase's default account switch calls onLogout with
 * no callback at all.
 */
package com.tortetro.anysdklib.callback;

import com.tortetro.anysdklib.params.FailedOrCancelParam;
import com.tortetro.anysdklib.params.LogoutSuccessParam;

public interface LogoutCallback {
	void onLogoutSuccess(LogoutSuccessParam param);

	void onLogoutFailed(FailedOrCancelParam param);
}
