/*
 * Event an adapter raises after init when the channel account logs out, carrying a message.
 */
package com.tortetro.anysdklib.callback;

import com.tortetro.anysdklib.params.InitCallbackParam;

public interface InitCallback {
	void onChannelAccountLogout(InitCallbackParam param);
}
