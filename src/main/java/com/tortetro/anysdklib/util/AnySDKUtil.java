/*
 * Reads facts about the app through the Context that AnySDKApplication stores; each method needs
 * setContext to have run first.
 */
package com.tortetro.anysdklib.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AnySDKUtil {
	private static final String TAG = "AnySDKUtil";
	private static Context context;

	public static void setContext(Context appContext) {
		context = appContext;
	}

	/**
	 * The channel name that the manifest's ANYSDK_CHANNEL meta-data gives, e.g. "android_yueyou".
	 */
	public static String getChannelName() {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			// Any failure, including a missing meta-data bundle or an unset context, is logged and
			// gives null, so callers must handle a null channel name.
			return info.metaData.getString("ANYSDK_CHANNEL");
		} catch (Exception e) {
			LogTool.e(TAG, "getChannelName error " + e);
			return null;
		}
	}

	public static boolean isDebugMode() {
		// Tests the FLAG_DEBUGGABLE bit of the app's flags; unlike getChannelName, nothing is
		// caught here.
		return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}
}
