/*
 * Payment outcome with separate success, failure and cancel paths; failure and cancel share
 * FailedOrCancelParam, so only the method called tells them apart.
 */
package com.tortetro.anysdklib.callback;

import com.tortetro.anysdklib.params.FailedOrCancelParam;
import com.tortetro.anysdklib.params.PaySuccessParam;

public interface PayCallback {
	void onPaySuccess(PaySuccessParam param);

	void onPayFailed(FailedOrCancelParam param);

	void onPayCancel(FailedOrCancelParam param);
}
