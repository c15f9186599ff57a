/*
 * Result of a channel order request: either the order, with its number and the game's extra, or a
 * failure param.
 */
package com.tortetro.anysdklib.callback;

import com.tortetro.anysdklib.params.CreateOrderCallbackParam;
import com.tortetro.anysdklib.params.FailedOrCancelParam;

public interface CreateOrderCallback {
	void onCreateOrder(CreateOrderCallbackParam param);

	void onCreateOrderFailed(FailedOrCancelParam param);
}
