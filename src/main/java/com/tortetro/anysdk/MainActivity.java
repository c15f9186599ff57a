/*
 * Activity hosted by Unity that wires the game to the channel adapter. onCreate builds the request
 * handler and initialises AnySDK, whose account-logout event goes to Unity as
 * onChannelAccountLogout with the message text. Requests from Unity are queued as Messages on
 * PlatformHandler, and each lifecycle callback reaches AnySDK only after the superclass has
 * handled it.
 */
package com.tortetro.anysdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import com.pelverel.message.UnityOnMessage;
import com.tortetro.anysdklib.base.AnySDK;
import com.tortetro.anysdklib.callback.InitCallback;
import com.tortetro.anysdklib.params.InitCallbackParam;
import com.tortetro.anysdklib.params.InitParam;
import com.unity3d.player.UnityPlayerActivity;

/**
 * The game's activity: Unity sends its platform requests here, and the activity's lifecycle
 * reaches the channel SDK through AnySDK.
 */
public class MainActivity extends UnityPlayerActivity {
	/** false: a domestic build. */
	public static boolean mSnailAbroad = false;
	private PlatformHandler mHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Bound to the main looper, so requests queued by sendPlatformRequest are handled on the
		// main thread one at a time, in the order they were sent.
		mHandler = new PlatformHandler(this, Looper.getMainLooper());
		// Must come before AnySDK.onCreate and every other AnySDK call, because init creates the
		// adapter that all of them forward to.
		AnySDK.init(this, new InitParam(), new InitCallback() {
			@Override
			public void onChannelAccountLogout(InitCallbackParam param) {
				UnityOnMessage.getInstance().onSendUnityMessage(
						"onChannelAccountLogout",
						new Object[] { param.msg() });
			}
		});
		AnySDK.onCreate(savedInstanceState);
	}

	/**
	 * Called by Unity with one of PlatformHandler's REQ_* codes and the request's fields.
	 */
	public void sendPlatformRequest(int what, Bundle data) {
		// The Bundle travels on the Message, and the handler reads the request's fields from it
		// when that message comes up.
		Message msg = mHandler.obtainMessage(what);
		msg.setData(data);
		mHandler.sendMessage(msg);
	}

	@Override
	protected void onStart() {
		super.onStart();
		AnySDK.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		AnySDK.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnySDK.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnySDK.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		AnySDK.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AnySDK.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		AnySDK.onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		AnySDK.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		AnySDK.onConfigurationChanged(newConfig);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		AnySDK.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
