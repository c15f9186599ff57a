/*
 * Stores itself as AnySDKUtil's context when the app starts; getChannelName and isDebugMode depend
 * on this having run.
 */
package com.tortetro.anysdklib.sub;

import android.app.Application;

import com.tortetro.anysdklib.util.AnySDKUtil;

/**
 * Application base of the AnySDK library: gives the library the application context.
 */
public class AnySDKApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		AnySDKUtil.setContext(this);
	}
}
