/*
 * Receives the events that AnySDK.onCallback routes to the code it was registered under.
 */
package com.tortetro.anysdklib.base;

import com.tortetro.anysdklib.params.AnySDKCallbackParam;

public interface AnySDKListener {
	void onCallback(AnySDKCallbackParam param);
}
