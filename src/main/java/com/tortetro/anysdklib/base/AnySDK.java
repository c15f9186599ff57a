/*
 * Static entry point of the SDK layer. init builds the AnySDKSub adapter and stores it, and every
 * other method forwards to it, so a call made before init fails on the null adapter. Results come
 * back through the callbacks the caller passes in, while events the adapter starts itself go
 * through onCallback to the listener registered for their code.
 */
package com.tortetro.anysdklib.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.tortetro.anysdklib.callback.CreateOrderCallback;
import com.tortetro.anysdklib.callback.InitCallback;
import com.tortetro.anysdklib.callback.LoginCallback;
import com.tortetro.anysdklib.callback.LogoutCallback;
import com.tortetro.anysdklib.callback.PayCallback;
import com.tortetro.anysdklib.params.AnySDKCallbackParam;
import com.tortetro.anysdklib.params.CreateOrderCallbackParam;
import com.tortetro.anysdklib.params.CreateOrderParam;
import com.tortetro.anysdklib.params.CreateRoleParam;
import com.tortetro.anysdklib.params.ExitGameParam;
import com.tortetro.anysdklib.params.FailedOrCancelParam;
import com.tortetro.anysdklib.params.InitParam;
import com.tortetro.anysdklib.params.LoginParam;
import com.tortetro.anysdklib.params.LogoutParam;
import com.tortetro.anysdklib.params.PayParam;
import com.tortetro.anysdklib.params.RoleLevelUpParam;
import com.tortetro.anysdklib.params.SubmitLoginInfoParam;
import com.tortetro.anysdklib.sub.AnySDKSubBase;
import com.tortetro.anysdklib.util.AnySDKUtil;
import com.tortetro.anysdklib.util.LogTool;
import com.tortetro.anysdksub.AnySDKSub;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Static facade of the AnySDK library over the channel adapter of this build.
 */
public class AnySDK {
	private static final String TAG = "AnySDK";
	/**
	 * One listener per code; registering again under the same code replaces the earlier listener.
	 */
	private static final Map<Integer, AnySDKListener> listeners = new HashMap<Integer, AnySDKListener>();
	private static AnySDKSubBase sub;

	public static void init(Activity activity, InitParam initParam, InitCallback initCallback) {
		// A fresh adapter each time, so a second init drops the first adapter along with its
		// state.
		sub = new AnySDKSub();
		sub.init(activity, initParam, initCallback);
	}

	public static void login(LoginCallback loginCallback) {
		sub.login(new LoginParam(), loginCallback);
	}

	public static void logout(LogoutCallback logoutCallback) {
		sub.logout(new LogoutParam(), logoutCallback);
	}

	public static void pay(PayParam payParam, PayCallback payCallback) {
		sub.pay(payParam, payCallback);
	}

	/**
	 * The order's extra comes back to the game with the order number.
	 */
	public static void createOrder(final CreateOrderParam orderParam, final CreateOrderCallback orderCallback) {
		// The channel's result has its extra overwritten with the one the game sent, so an order
		// made with extra "gems" comes back with "gems" whatever the channel set.
		sub.createOrder(orderParam, new CreateOrderCallback() {
			@Override
			public void onCreateOrder(CreateOrderCallbackParam param) {
				orderCallback.onCreateOrder(param.extra(orderParam.extra()));
			}

			@Override
			public void onCreateOrderFailed(FailedOrCancelParam param) {
				// Failures pass through unchanged.
				orderCallback.onCreateOrderFailed(param);
			}
		});
	}

	public static void switchAccount() {
		sub.switchAccount();
	}

	public static void submitLoginInfo(SubmitLoginInfoParam loginInfoParam) {
		sub.submitLoginInfo(loginInfoParam);
	}

	public static void createRole(CreateRoleParam createRoleParam) {
		sub.createRole(createRoleParam);
	}

	public static void roleLevelUp(RoleLevelUpParam roleLevelUpParam) {
		sub.roleLevelUp(roleLevelUpParam);
	}

	public static void exitGame() {
		sub.exitGame(new ExitGameParam());
	}

	/**
	 * Runs the channel adapter's public method of that name, if the channel has one.
	 */
	public static void call(String method, Object... args) {
		// getMethods includes inherited public methods, so names from AnySDKSubBase and Object
		// match as well; matching is by name only, and the args must fit that method's parameters.
		for (Method m : sub.getClass().getMethods()) {
			if (m.getName().equals(method)) {
				try {
					m.invoke(sub, args);
				} catch (Exception e) {
					LogTool.e(TAG, "call " + method + " error " + e);
				}
				// Only the first method with the name is tried, even when invoking it failed;
				// getMethods returns methods in no fixed order, so for an overloaded name which
				// one runs is not fixed.
				return;
			}
		}
		// Reached only when no public method has that name; the miss is logged, not thrown.
		LogTool.i(TAG, "channel " + AnySDKUtil.getChannelName() + " has no call " + method);
	}

	public static void registerListener(int code, AnySDKListener listener) {
		listeners.put(code, listener);
	}

	/**
	 * A channel adapter hands its events here; the listener registered for the code gets them.
	 */
	public static void onCallback(int code, AnySDKCallbackParam param) {
		AnySDKListener listener = listeners.get(code);
		// A code with no listener drops the event silently.
		if (listener != null) {
			listener.onCallback(param);
		}
	}

	public static void onCreate(Bundle savedInstanceState) {
		sub.onCreate(savedInstanceState);
	}

	public static void onStart() {
		sub.onStart();
	}

	public static void onRestart() {
		sub.onRestart();
	}

	public static void onResume() {
		sub.onResume();
	}

	public static void onPause() {
		sub.onPause();
	}

	public static void onStop() {
		sub.onStop();
	}

	public static void onDestroy() {
		sub.onDestroy();
	}

	public static void onNewIntent(Intent intent) {
		sub.onNewIntent(intent);
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		sub.onActivityResult(requestCode, resultCode, data);
	}

	public static void onConfigurationChanged(Configuration configuration) {
		sub.onConfigurationChanged(configuration);
	}

	public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		sub.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
