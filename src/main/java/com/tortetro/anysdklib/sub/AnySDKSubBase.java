/*
 * Template for a channel adapter: each public operation that AnySDK calls forwards to a protected
 * hook the channel must implement, and switching account falls back to a logout. init records the
 * hosting activity before running onInit, so every hook can use it. The lifecycle methods are
 * empty defaults that receive the activity's events from AnySDK.
 */
package com.tortetro.anysdklib.sub;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.tortetro.anysdklib.callback.CreateOrderCallback;
import com.tortetro.anysdklib.callback.InitCallback;
import com.tortetro.anysdklib.callback.LoginCallback;
import com.tortetro.anysdklib.callback.LogoutCallback;
import com.tortetro.anysdklib.callback.PayCallback;
import com.tortetro.anysdklib.params.CreateOrderParam;
import com.tortetro.anysdklib.params.CreateRoleParam;
import com.tortetro.anysdklib.params.ExitGameParam;
import com.tortetro.anysdklib.params.InitParam;
import com.tortetro.anysdklib.params.LoginParam;
import com.tortetro.anysdklib.params.LogoutParam;
import com.tortetro.anysdklib.params.PayParam;
import com.tortetro.anysdklib.params.RoleLevelUpParam;
import com.tortetro.anysdklib.params.SubmitLoginInfoParam;

/**
 * Base of a channel adapter. AnySDK calls the public methods, which run the channel's hooks. The
 * lifecycle calls do nothing here; a channel overrides the ones it needs.
 */
public abstract class AnySDKSubBase {
	/**
	 * Set only by init and null until then, so no hook may run before init.
	 */
	protected Activity activity;

	public void init(Activity activity, InitParam initParam, InitCallback initCallback) {
		// Stored before onInit so that the channel's init code can already use the activity.
		this.activity = activity;
		onInit(initParam, initCallback);
	}

	public void login(LoginParam loginParam, LoginCallback loginCallback) {
		// The public methods add nothing to their hooks; since AnySDK.call looks up public methods
		// by name, these wrappers and any public method a channel adds are reachable through call
		// as well.
		onLogin(loginParam, loginCallback);
	}

	public void logout(LogoutParam logoutParam, LogoutCallback logoutCallback) {
		onLogout(logoutParam, logoutCallback);
	}

	public void pay(PayParam payParam, PayCallback payCallback) {
		onPay(payParam, payCallback);
	}

	public void createOrder(CreateOrderParam orderParam, CreateOrderCallback orderCallback) {
		onCreateOrder(orderParam, orderCallback);
	}

	public void switchAccount() {
		onSwitchAccount();
	}

	public void submitLoginInfo(SubmitLoginInfoParam loginInfoParam) {
		onSubmitLoginInfo(loginInfoParam);
	}

	public void createRole(CreateRoleParam createRoleParam) {
		onCreateRole(createRoleParam);
	}

	public void roleLevelUp(RoleLevelUpParam roleLevelUpParam) {
		onRoleLevelUp(roleLevelUpParam);
	}

	public void exitGame(ExitGameParam exitGameParam) {
		onExitGame(exitGameParam);
	}

	protected abstract void onInit(InitParam initParam, InitCallback initCallback);

	protected abstract void onLogin(LoginParam loginParam, LoginCallback loginCallback);

	protected abstract void onLogout(LogoutParam logoutParam, LogoutCallback logoutCallback);

	protected abstract void onPay(PayParam payParam, PayCallback payCallback);

	protected abstract void onCreateOrder(CreateOrderParam orderParam, CreateOrderCallback orderCallback);

	protected abstract void onSubmitLoginInfo(SubmitLoginInfoParam loginInfoParam);

	protected abstract void onCreateRole(CreateRoleParam createRoleParam);

	protected abstract void onRoleLevelUp(RoleLevelUpParam roleLevelUpParam);

	protected abstract void onExitGame(ExitGameParam exitGameParam);

	/**
	 * Switching logs the channel account out, so the game hears onChannelAccountLogout and logs
	 * in again.
	 */
	protected void onSwitchAccount() {
		// Passes a null callback, so an adapter's onLogout must cope with a missing
		// LogoutCallback.
		onLogout(new LogoutParam(), null);
	}

	/**
	 * The lifecycle defaults do nothing; a channel overrides only the events it needs, and AnySDK
	 * forwards each one from MainActivity.
	 */
	public void onCreate(Bundle savedInstanceState) {
	}

	public void onStart() {
	}

	public void onRestart() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	public void onNewIntent(Intent intent) {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onConfigurationChanged(Configuration configuration) {
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	}
}
