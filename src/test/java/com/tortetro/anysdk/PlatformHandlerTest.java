/*
 * Drives requests through MainActivity.sendPlatformRequest and the AnySDK statics, then checks the
 * results as log lines. The UnityPlayer stub logs what Unity would receive under the tag "Unity",
 * and the RhPlatform stub logs each channel call under "RhPlatform". RhPlatform, RhSDK and
 * BillingService keep static state, so setUp resets the account and payment state before each
 * activity is built. request clears the log, sends the request and idles the main looper before it
 * reads, so the message it returns belongs to that one request. lastLog reads without clearing.
 */
package com.tortetro.anysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;

import com.rhsdk.RhSDK;
import com.rhsdk.platform.RhPlatform;
import com.sdk.define.HuaWeiMsgCodeDefine;
import com.tortetro.anysdklib.base.AnySDK;
import com.tortetro.anysdklib.base.AnySDKListener;
import com.tortetro.anysdklib.params.AnySDKCallbackParam;
import com.tortetro.anysdklib.params.CreateRoleParam;
import com.tortetro.anysdklib.params.RoleLevelUpParam;
import com.tortetro.anysdklib.params.SubmitLoginInfoParam;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Unity's requests through MainActivity, PlatformHandler, AnySDK and AnySDKSub, read back as the
 * messages Unity receives.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformHandlerTest {
	/**
	 * Kept so lifecycleReachesChannelSdk can drive the same activity through pause, stop, restart
	 * and destroy.
	 */
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void setUp() {
		// A null account makes the stub's next login answer onCancel; without this reset, an
		// account set by an earlier test would still sign in.
		RhPlatform.getInstance().setAccount(null, 0);
		RhPlatform.getInstance().setPaid(false);
		// Static flag that createOrderSendsOrderNumberAndExtra sets to true; reset so the order
		// callback starts as onPaymentCreateOrderNo.
		MainActivity.mSnailAbroad = false;
		// setup() runs create, start and resume, which is why the lifecycle test expects onCreate,
		// onStart and onResume before its own calls.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	/** Sends one request as Unity does and returns the last message Unity got, or null. */
	private String request(int what, Bundle data) {
		// Clears every tag, not only "Unity", so lastLog after a request sees only what that
		// request logged.
		ShadowLog.clear();
		activity.sendPlatformRequest(what, data);
		// Runs whatever the request queued on the main looper; answers posted there would
		// otherwise be missing from the log.
		shadowOf(Looper.getMainLooper()).idle();
		List<ShadowLog.LogItem> messages = ShadowLog.getLogsForTag("Unity");
		// Null when Unity got nothing, as for an order without accountID.
		return messages.isEmpty() ? null : messages.get(messages.size() - 1).msg;
	}

	/**
	 * Takes alternating keys and values; an odd count throws ArrayIndexOutOfBoundsException at
	 * pairs[i + 1].
	 */
	private static Bundle bundle(String... pairs) {
		Bundle data = new Bundle();
		for (int i = 0; i < pairs.length; i += 2) {
			data.putString(pairs[i], pairs[i + 1]);
		}
		return data;
	}

	private static String lastLog(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
	}

	/**
	 * The stub's login then succeeds with uid 42 and a new random token, which it stores in RhSDK.
	 */
	private void login() {
		RhPlatform.getInstance().setAccount("player", 42);
		request(PlatformHandler.REQ_LOGIN, new Bundle());
	}

	@Test
	public void loginSendsAccountOrCancel() {
		// The account is still null from setUp, so the stub answers onCancel.
		assertTrue(request(PlatformHandler.REQ_LOGIN, new Bundle()).startsWith("PlatformCallback.onLoginCancel("));

		login();
		// The token is a fresh dashless UUID on each login, so the expected message is built from
		// it.
		String token = RhSDK.getInstance().getToken().getToken();
		assertEquals("PlatformCallback.onLoginSuccess(42," + token + ",#yueyou_gmid" + token + "$$$42)", lastLog("Unity"));
	}

	@Test
	public void logoutAndSwitchAccountReachUnityAsChannelLogout() {
		login();
		assertEquals("PlatformCallback.onChannelAccountLogout(logout)", request(PlatformHandler.REQ_LOGOUT, new Bundle()));
		// The stub's logout sets the RhSDK token to null.
		assertNull(RhSDK.getInstance().getToken());

		login();
		// A switch-account request reaches Unity with the same message as a logout.
		assertEquals("PlatformCallback.onChannelAccountLogout(logout)", request(PlatformHandler.REQ_SWITCHACCOUNT, new Bundle()));
	}

	@Test
	public void createOrderSendsOrderNumberAndExtra() {
		Bundle data = bundle("serverID", "7", "accountID", "42", "extra", "x", "name", "gems");
		data.putFloat("price", 6f);
		for (int what : new int[] { PlatformHandler.REQ_ORDER, PlatformHandler.REQ_ORDER_NEW, PlatformHandler.REQ_ORDER_OFFICAL }) {
			// The stub numbers orders as partnerId-serverId-accountId-sequence, with no S prefix
			// because sandbox is off. The sequence is a static counter that keeps growing across
			// requests and tests, hence \d+. Here serverID 7 and accountID 42 give 615-7-42-N.
			assertTrue(request(what, data).matches("PlatformCallback\\.onPaymentCreateOrderNo\\(615-7-42-\\d+,x,\\)"));
		}

		MainActivity.mSnailAbroad = true;
		// With the abroad flag, the callback name changes and the trailing empty field is dropped.
		assertTrue(request(PlatformHandler.REQ_ORDER, data).matches("PlatformCallback\\.onAbroadPaymentCreateOrderNo\\(615-7-42-\\d+,x\\)"));

		// Without accountID, the stub answers the create action with result 0 and no number, and
		// Unity receives nothing.
		assertNull(request(PlatformHandler.REQ_ORDER, bundle("serverID", "7", "extra", "x")));
	}

	@Test
	public void payAnswersWithChannelResult() {
		login();
		// Stores the role that pay reads later: serverName and the role come from here, while
		// serverId 9 comes from jsonStr.
		AnySDK.submitLoginInfo(new SubmitLoginInfoParam().serverId("3").serverName("s3").roleId("r1").roleName("hero").roleLevel("5").vipLevel("1"));
		Bundle data = bundle("productId", "p1", "jsonStr", "{\"server_id\":\"9\"}");
		data.putFloat("price", 6f);

		// paid is false after setUp, so the stub calls onFailed("unpaid").
		assertEquals("PlatformCallback.onPayFail(unpaid)", request(PlatformHandler.REQ_PAYPRODUCT, data));
		assertTrue(lastLog("RhPlatform").contains("serverId=9, serverName=s3, roleId=r1, roleName=hero"));

		RhPlatform.getInstance().setPaid(true);
		assertTrue(request(PlatformHandler.REQ_PAYPRODUCT, data).startsWith("PlatformCallback.onPaySuccess("));

		// A numeric server_id is answered with pay params error even though paid is now true.
		data.putString("jsonStr", "{\"server_id\":9}");
		assertEquals("PlatformCallback.onPayFail(pay params error)", request(PlatformHandler.REQ_PAYPRODUCT, data));
	}

	@Test
	public void roleCallsReachChannelSdk() {
		login();
		AnySDK.submitLoginInfo(new SubmitLoginInfoParam().serverId("3").serverName("s3").roleId("r1").roleName("hero").roleLevel("5").vipLevel("1"));
		// RoleInfo keeps serverID as an int, so the string "3" arrives as 3.
		assertEquals("enterGame {roleID=r1, roleName=hero, roleLevel=5, vip=1, serverID=3, serverName=s3}", lastLog("RhPlatform"));
		AnySDK.submitLoginInfo(new SubmitLoginInfoParam().serverId("s3").serverName("s3").roleId("r1").roleName("hero").roleLevel("5").vipLevel("1"));
		// A serverId that is not a number gives serverID=0 instead of failing the call.
		assertEquals("enterGame {roleID=r1, roleName=hero, roleLevel=5, vip=1, serverID=0, serverName=s3}", lastLog("RhPlatform"));

		AnySDK.createRole(new CreateRoleParam().serverId("s1").serverName("s1").roleId("r2").roleName("mage"));
		assertEquals("createNewRole {serverID=0, serverName=s1, roleID=r2, roleName=mage}", lastLog("RhPlatform"));

		AnySDK.roleLevelUp(new RoleLevelUpParam().serverId("12").serverName("s12").roleId("r2").roleName("mage").roleLevel("6"));
		// roleLevelUpTime changes on every call, so only the prefix is compared.
		assertTrue(lastLog("RhPlatform").startsWith("roleLevelUp {serverID=12, serverName=s12, roleID=r2, roleName=mage, roleLevel=6, roleLevelUpTime="));
	}

	@Test
	public void exitGameConfirmFinishesActivity() {
		// exitGame shows an AlertDialog; the activity stays open until its positive button is
		// clicked.
		AnySDK.exitGame();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertFalse(activity.isFinishing());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets whatever the click queued on the main looper run before isFinishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void lifecycleReachesChannelSdk() {
		// The log was not cleared after setUp, so the list also holds the create, start and resume
		// from setup(); restart adds onRestart and then onStart.
		controller.pause().stop().restart().destroy();
		List<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("RhPlatform")) {
			calls.add(item.msg);
		}
		assertEquals("[onCreate, onStart, onResume, onPause, onStop, onRestart, onStart, onDestroy]", calls.toString());
	}

	@Test
	public void huaweiRequestsOnThisChannel() {
		request(PlatformHandler.REQ_REGISTER_HUAWEICALLBACK, new Bundle());
		// On this channel, registering the Huawei callback logs no AnySDKHuaweiRegisterListener
		// under PlatformHandler.
		assertFalse(ShadowLog.getLogsForTag("PlatformHandler").toString().contains("AnySDKHuaweiRegisterListener"));

		// An empty purchaseToken stops before AnySDK logs anything; a non-empty one reaches
		// AnySDK, which reports that the channel has no such call.
		request(PlatformHandler.REQ_CONSUME_HUAWEI_POINT, bundle("purchaseToken", ""));
		assertNull(lastLog("AnySDK"));
		request(PlatformHandler.REQ_CONSUME_HUAWEI_POINT, bundle("purchaseToken", "t1"));
		assertEquals("channel android_yueyou has no call ConsumeHuaWeiPoint", lastLog("AnySDK"));

		// AnySDK.call forwards a method name to the channel, here reaching RhPlatform.onResume.
		AnySDK.call("onResume");
		assertEquals("onResume", lastLog("RhPlatform"));

		final List<Object> received = new ArrayList<Object>();
		AnySDK.registerListener(HuaWeiMsgCodeDefine.HUAWEI_MSG_CODE_DELIVER, new AnySDKListener() {
			@Override
			public void onCallback(AnySDKCallbackParam param) {
				received.add(param.param("serialId"));
			}
		});
		// The listener runs during onCallback itself, since received is checked with no looper
		// idle in between.
		AnySDK.onCallback(HuaWeiMsgCodeDefine.HUAWEI_MSG_CODE_DELIVER, new AnySDKCallbackParam().param("serialId", "s1"));
		assertEquals("[s1]", received.toString());
	}
}
