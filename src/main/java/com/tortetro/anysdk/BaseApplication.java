/*
 * Keeps one BaseApplication per Context and logs each lifecycle step it is told of; the context is
 * used only to log its package name in onCreate.
 */
package com.tortetro.anysdk;

import android.content.Context;
import android.util.Log;

/**
 * The app's setup, one instance per application. Its onCreate runs once the user has agreed.
 */
public class BaseApplication {
	private static final String TAG = "BaseApplication";
	private static BaseApplication instance;
	private final Context context;

	private BaseApplication(Context context) {
		this.context = context;
	}

	public static synchronized BaseApplication getInstance(Context context) {
		// The contexts are compared by identity: a different Context object, even one of the same
		// app, replaces the cached instance, and callers still holding the old one keep the old
		// context.
		if (instance == null || instance.context != context) {
			instance = new BaseApplication(context);
		}
		return instance;
	}

	public void attachBaseContext() {
		Log.d(TAG, "attachBaseContext");
	}

	public void onCreate() {
		Log.d(TAG, "onCreate " + context.getPackageName());
	}

	public void onTerminate() {
		Log.d(TAG, "onTerminate");
	}
}
