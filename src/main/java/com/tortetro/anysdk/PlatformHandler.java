/*
 * Turns integer-coded requests posted to a Handler into AnySDK calls, and passes each SDK result
 * back to the game through UnityOnMessage under an event name. handleMessage runs on the Looper
 * given to the constructor. It reads its arguments from the message Bundle and switches on
 * msg.what. Login, logout, pay and the three order variants each pass an anonymous callback, and
 * that callback turns each outcome into a named message such as onLoginSuccess or
 * onPaymentCreateOrderNo. On the channel named android_huawei, the register request installs five
 * listeners that forward channel events, and the consume request starts the call whose outcome two
 * of those listeners report. Exceptions thrown while handling are logged, and only a failed pay
 * request also sends a message through UnityOnMessage.
 */
package com.tortetro.anysdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.sdk.define.HuaWeiMsgCodeDefine;
import com.tortetro.anysdklib.base.AnySDK;
import com.tortetro.anysdklib.base.AnySDKListener;
import com.tortetro.anysdklib.callback.CreateOrderCallback;
import com.tortetro.anysdklib.callback.LoginCallback;
import com.tortetro.anysdklib.callback.LogoutCallback;
import com.tortetro.anysdklib.callback.PayCallback;
import com.tortetro.anysdklib.params.AnySDKCallbackParam;
import com.tortetro.anysdklib.params.CreateOrderCallbackParam;
import com.tortetro.anysdklib.params.CreateOrderParam;
import com.tortetro.anysdklib.params.FailedOrCancelParam;
import com.tortetro.anysdklib.params.LoginSuccessParam;
import com.tortetro.anysdklib.params.LogoutSuccessParam;
import com.tortetro.anysdklib.params.PayParam;
import com.tortetro.anysdklib.params.PaySuccessParam;
import com.tortetro.anysdklib.util.AnySDKUtil;
import com.pelverel.message.UnityOnMessage;

import java.util.Iterator;

import org.json.JSONObject;

public class PlatformHandler extends Handler{
	private static final String TAG = "PlatformHandler";
	private Activity mActivity = null;
	/**
	 * Starts at 0 and is written only by the online time check listener, which also forwards it.
	 */
	private int isAdult = 0;

	/**
	 * Each request code is a distinct power of two, but handleMessage matches msg.what exactly
	 * against one of them, so a message carries one request; any other value, including two codes
	 * OR-ed together, matches no case and does nothing.
	 */
	public static final int REQ_LOGIN 					= 0x01;	//登录
	public static final int REQ_LOGOUT 					= 0x02; //登出
	public static final int REQ_PAYPRODUCT 				= 0x04; //支付
	public static final int REQ_SWITCHACCOUNT 			= 0x08; //切换
	public static final int REQ_ORDER 					= 0x10; //后台下单
	public static final int REQ_ORDER_NEW 				= 0x20; //带价格下单
	public static final int REQ_ORDER_OFFICAL 			= 0x40; //官服下单
	public static final int REQ_REGISTER_HUAWEICALLBACK = 0x80; //注册华为回调监听
	public static final int REQ_CONSUME_HUAWEI_POINT 	= 0x100; //华为消耗商品

	/**
	 * The looper decides which thread runs handleMessage, and therefore every AnySDK call made
	 * from the cases below.
	 */
	public PlatformHandler(Activity act, Looper looper){
		super(looper);
		mActivity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			super.handleMessage(msg);
			// getData never returns null, so a message without a Bundle reaches the cases with an
			// empty one: getString then yields null, getInt 0 and getFloat 0.0f for each absent
			// key.
			Bundle data = msg.getData();
			switch(msg.what)
			{
				case REQ_LOGIN:
				{
					//登录
					AnySDK.login(new LoginCallback() {

						@Override
						public void onLoginSuccess(LoginSuccessParam param) {
							Log.d(TAG, "======================================   onLoginSuccess  =========================================");
							// Commas in loginString become the literal text $$$ (the replacement
							// escapes each $), so for example a,b arrives as a$$$b; a null
							// loginString is sent as the empty string.
							UnityOnMessage.getInstance().onSendUnityMessage(
									"onLoginSuccess",
									new Object[] { param.userId(), param.token(), param.loginString() != null ? param.loginString().replaceAll(",", "\\$\\$\\$") : ""});
						}

						@Override
						public void onLoginFail(FailedOrCancelParam param) {
							Log.d(TAG, "======================================   onLoginFail  =========================================");
							UnityOnMessage.getInstance().onSendUnityMessage(
									"onLoginFail",
									new Object[] {param.msg() });
						}

						@Override
						public void onLoginCancel(FailedOrCancelParam param) {
							Log.d(TAG, "======================================   onLoginCancel  =========================================");
							UnityOnMessage.getInstance().onSendUnityMessage(
									"onLoginCancel",
									new Object[] { param.msg() });
						}
					});
					// Logged right after AnySDK.login returns; the login result reaches
					// UnityOnMessage only through the callback methods above.
					Log.d(TAG, "======================================   end login  =========================================");
					break;
				}
				case REQ_LOGOUT:
				{
					//登出
					AnySDK.logout(new LogoutCallback() {

						@Override
						public void onLogoutSuccess(LogoutSuccessParam param) {
							Log.d(TAG, "======================================   onLogoutSuccess  =========================================");
							UnityOnMessage.getInstance().onSendUnityMessage(
									"onLogoutSuccess",
									new Object[] { param.msg() });
						}

						@Override
						public void onLogoutFailed(FailedOrCancelParam param) {
							Log.d(TAG, "======================================   onLogoutFail  =========================================");
							UnityOnMessage.getInstance().onSendUnityMessage(
									"onLogoutFail",
									new Object[] { param.msg() });
						}
					});
					Log.d(TAG, "======================================   end logout  =========================================");
					break;
				}
				// Bundle keys map onto PayParam setters by the same name, except that frontURL is
				// read from the key fontURL; absent keys give null strings, amount 0 and price
				// 0.0f.
				case REQ_PAYPRODUCT:
				{
					//购买商品
					PayParam payParam = new PayParam()
						.orderNumber(data.getString("serial"))
						.productId(data.getString("productId"))
						.amount(data.getInt("amount"))
						.price(data.getFloat("price"))
						.productName(data.getString("productName"))
						.desc(data.getString("desc"))
						.userId(data.getString("userId"))
						.frontURL(data.getString("fontURL"))
						.backURL(data.getString("backURL"))
						.token(data.getString("token"))
						.channelOrder(data.getString("channelOrder"))
						.signature(data.getString("signature"))
						.extra(data.getString("extra"));
					
					//此时传入的自定义参数
					String jsonStr = data.getString("jsonStr");
					// Null or empty jsonStr adds no custom params. Every JSON value must be a
					// string: the cast below throws for numbers or objects, pay is never called,
					// and the outer catch sends Unity onPayFail, as it does for malformed JSON.
					if (jsonStr != null && !jsonStr.isEmpty())
					{
						JSONObject json = new JSONObject(jsonStr);
						Iterator<String> it = json.keys();
						while (it.hasNext()) {
							String key = it.next();
							String value = (String)json.get(key);
							// JSONObject keeps one value per key, so payParam.param receives each
							// key once, in the order json.keys() yields them.
							payParam.param(key, value);
						}
					}

					// Each of the three outcomes forwards only param.msg(), under its own event
					// name.
					AnySDK.pay(payParam,
						new PayCallback() {
							@Override
							public void onPaySuccess(PaySuccessParam param) {
								Log.d(TAG, "======================================   onPaySuccess  =========================================");
								UnityOnMessage.getInstance().onSendUnityMessage(
										"onPaySuccess",
										new Object[] { param.msg() });
							}

							@Override
							public void onPayFailed(FailedOrCancelParam param) {
								Log.d(TAG, "======================================   onPayFail  =========================================");
								UnityOnMessage.getInstance().onSendUnityMessage(
										"onPayFail",
										new Object[] { param.msg() });
							}

							@Override
							public void onPayCancel(FailedOrCancelParam param) {
								Log.d(TAG, "======================================   onPayCancel  =========================================");
								UnityOnMessage.getInstance().onSendUnityMessage(
										"onPayCancel",
										new Object[] { param.msg() });
							}
						});

					Log.d(TAG, "======================================   end pay  =========================================");
					break;
				}
				// No callback is passed, and this case sends nothing to UnityOnMessage.
				case REQ_SWITCHACCOUNT:
				{
					//切换账号
					AnySDK.switchAccount();
					Log.d(TAG, "======================================   end switchAccount  =========================================");
					break;
				}
				// The three order cases differ only in the request they build: this one sends
				// server, account and extra; REQ_ORDER_NEW adds the price as text;
				// REQ_ORDER_OFFICAL also adds a PRODUCT_NAME param. Their callbacks are identical.
				case REQ_ORDER:
				{
					//后台下单，传入服务ID和角色ID
					AnySDK.createOrder(
							new CreateOrderParam()
							.serverId(data.getString("serverID"))
							.accountId(data.getString("accountID"))
							.extra(data.getString("extra")),
							new CreateOrderCallback()
					{
						@Override
						public void onCreateOrder(CreateOrderCallbackParam param) {
							Log.d(TAG, "======================================   onPaymentCreateOrderNo  =========================================");
							// The static MainActivity.mSnailAbroad flag, read when the callback
							// fires, picks the event: when false, onPaymentCreateOrderNo with
							// order number, extra and an empty third value; when true,
							// onAbroadPaymentCreateOrderNo with only the first two values.
							if(!MainActivity.mSnailAbroad)
							{
								UnityOnMessage.getInstance().onSendUnityMessage(
										"onPaymentCreateOrderNo",
										new Object[] { param.orderNumber(), param.extra(), "" });
							}
							else
							{
								UnityOnMessage.getInstance().onSendUnityMessage(
										"onAbroadPaymentCreateOrderNo",
										new Object[] { param.orderNumber(), param.extra() });
							}
						}

						@Override
						public void onCreateOrderFailed(FailedOrCancelParam param) { }
					});
					Log.d(TAG, "======================================   end createOrder  =========================================");
					break;
				}
				// The price goes through String.valueOf on a float, so a Bundle price of 6 is sent
				// as 6.0 and an absent price as 0.0.
				case REQ_ORDER_NEW:
				{
					//带价格下单
					AnySDK.createOrder(
							new CreateOrderParam()
							.serverId(data.getString("serverID"))
							.accountId(data.getString("accountID"))
							.price(String.valueOf(data.getFloat("price")))
							.extra(data.getString("extra")),
							new CreateOrderCallback()
					{
						@Override
						public void onCreateOrder(CreateOrderCallbackParam param) {
							Log.d(TAG, "======================================   onPaymentCreateOrderNo  =========================================");
							if(!MainActivity.mSnailAbroad)
							{
								UnityOnMessage.getInstance().onSendUnityMessage(
										"onPaymentCreateOrderNo",
										new Object[] { param.orderNumber(), param.extra(), "" });
							}
							else
							{
								UnityOnMessage.getInstance().onSendUnityMessage(
										"onAbroadPaymentCreateOrderNo",
										new Object[] { param.orderNumber(), param.extra() });
							}
						}

						@Override
						public void onCreateOrderFailed(FailedOrCancelParam param) { }
					});
					Log.d(TAG, "======================================   end createOrder  =========================================");
					break;
				}
				case REQ_ORDER_OFFICAL:
				{
					//官服下单
					CreateOrderParam orderParam = new CreateOrderParam()
							.serverId(data.getString("serverID"))
							.accountId(data.getString("accountID"))
							.price(String.valueOf(data.getFloat("price")))
							.extra(data.getString("extra"));
					// PRODUCT_NAME comes from the Bundle key name and is the only custom param
					// here; a missing name is passed as null.
					orderParam.param("PRODUCT_NAME", data.getString("name"));
					AnySDK.createOrder(
							orderParam,
							new CreateOrderCallback()
					{
						@Override
						public void onCreateOrder(CreateOrderCallbackParam param) {
							Log.d(TAG, "======================================   onPaymentCreateOrderNo  =========================================");
							if(!MainActivity.mSnailAbroad)
							{
								UnityOnMessage.getInstance().onSendUnityMessage(
										"onPaymentCreateOrderNo",
										new Object[] { param.orderNumber(), param.extra(), "" });
							}
							else
							{
								UnityOnMessage.getInstance().onSendUnityMessage(
										"onAbroadPaymentCreateOrderNo",
										new Object[] { param.orderNumber(), param.extra() });
							}
						}

						@Override
						public void onCreateOrderFailed(FailedOrCancelParam param) { }
					});
					Log.d(TAG, "======================================   end createOrder  =========================================");
					break;
				}
				// Registration happens only when AnySDKUtil.getChannelName() is exactly
				// android_huawei, and on any other channel the request does nothing. Each matching
				// request calls registerListener again for every code, so sending it twice
				// registers each listener twice.
				case REQ_REGISTER_HUAWEICALLBACK:
				{
					//注册华为回调监听
					if("android_huawei".equals(AnySDKUtil.getChannelName()))
						this.AnySDKHuaweiRegisterListener();
					break;
				}
				case REQ_CONSUME_HUAWEI_POINT:
				{
					//华为消耗商品
					String purchaseToken = data.getString("purchaseToken");
					Log.d(TAG, "ConsumeHuaWeiPoint, purchaseToken:" + purchaseToken);
					// An empty token returns before AnySDK.call; return and break behave the same
					// here because nothing follows the switch.
					if(purchaseToken.isEmpty())
						return;
					// Within this class, the success or failure of this consume reaches
					// UnityOnMessage only through the listeners installed by
					// REQ_REGISTER_HUAWEICALLBACK.
					AnySDK.call("ConsumeHuaWeiPoint", purchaseToken);
					break;
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "handleMessage error ", e);
			// Only pay reports the error to UnityOnMessage, with the fixed text pay params error;
			// an exception in any other case is only logged.
			if(msg.what == REQ_PAYPRODUCT)
				UnityOnMessage.getInstance().onSendUnityMessage("onPayFail", new Object[] { "pay params error" });
		}
	}

	/**
	 * Registers one listener per channel message code; each listener reads values from
	 * AnySDKCallbackParam by key and forwards them under a PLATFORM_CALLBACK_ event name.
	 */
	private void AnySDKHuaweiRegisterListener()
	{
		Log.d(TAG, "AnySDKHuaweiRegisterListener start");
		//对应HUAWEI_MSG_CODE_DELIVER
		AnySDK.registerListener(HuaWeiMsgCodeDefine.HUAWEI_MSG_CODE_DELIVER, 
				new AnySDKListener() {
			public void onCallback(AnySDKCallbackParam param) {
				String serialId = (String)param.param("serialId");
				String purchaseToken = (String)param.param("purchaseToken");
				String productId = (String)param.param("productId");
				// The (Integer) cast unboxes, so accountFlag must be present as an Integer; a null
				// or differently typed value throws inside this callback, outside the catch in
				// handleMessage.
				int accountFlag = (Integer)param.param("accountFlag");
				Log.d(TAG, "HUAWEI_MSG_CODE_DELIVER serialId="+ serialId + ",purchaseToken=" + purchaseToken + ",productId=" + productId + ",accountFlag=" + accountFlag);
				UnityOnMessage.getInstance().onSendUnityMessage(
						"PLATFORM_CALLBACK_HUAWEI_PRODUCT_DELIVER",
						new Object[] { serialId, purchaseToken, productId, accountFlag});
			}
		});

		//对应HUAWEI_MSG_CODE_CONSUME_POINT_SUCCESS
		AnySDK.registerListener(HuaWeiMsgCodeDefine.HUAWEI_MSG_CODE_CONSUME_POINT_SUCCESS, 
				new AnySDKListener() {
			public void onCallback(AnySDKCallbackParam param) {
				String purchaseToken = (String)param.param("purchaseToken");
				Log.d(TAG, "HUAWEI_MSG_CODE_CONSUME_POINT_SUCCESS purchaseToken=" + purchaseToken);
				// Both consume events start with a status value, 1 here and 0 in the failure
				// event, followed by the token; the failure event adds returnCode.
				UnityOnMessage.getInstance().onSendUnityMessage(
						"PLATFORM_CALLBACK_HUAWEI_CONSUME_POINT_SUCCESS",
						new Object[] { 1, purchaseToken });
			}
		});

		//对应HUAWEI_MSG_CODE_CONSUME_POINT_FAILED
		AnySDK.registerListener(HuaWeiMsgCodeDefine.HUAWEI_MSG_CODE_CONSUME_POINT_FAILED, 
				new AnySDKListener() {
			public void onCallback(AnySDKCallbackParam param) {
				String purchaseToken = (String)param.param("purchaseToken");
				int returnCode = (Integer)param.param("returnCode");
				Log.d(TAG, "HUAWEI_MSG_CODE_CONSUME_POINT_FAILED purchaseToken=" + purchaseToken + ",returnCode=" + returnCode);
				UnityOnMessage.getInstance().onSendUnityMessage(
						"PLATFORM_CALLBACK_HUAWEI_CONSUME_POINT_FAILED",
						new Object[] { 0, purchaseToken, returnCode });
			}
		});

		//对应HUAWEI_MSG_CODE_ONLINE_TIME_CHECK
		AnySDK.registerListener(HuaWeiMsgCodeDefine.HUAWEI_MSG_CODE_ONLINE_TIME_CHECK, 
				new AnySDKListener() {
			public void onCallback(AnySDKCallbackParam param) {
				String playerId = (String)param.param("PlayerId");
				// Assigns the field rather than a local, so the last reported value stays on the
				// handler after the callback returns.
				isAdult = (Integer)param.param("IsAdult");
				int playerDuration = (Integer)param.param("PlayerDuration");
				Log.d(TAG, "HUAWEI_MSG_CODE_ONLINE_TIME_CHECK playerId=" + playerId + ",isAdult=" + isAdult + ",playerDuration=" + playerDuration);
				UnityOnMessage.getInstance().onSendUnityMessage(
						"PLATFORM_CALLBACK_HUAWEI_ONLINE_TIME_CHECK",
						new Object[] { playerId, isAdult, playerDuration });
			}
		});

		//对应HUAWEI_MSG_CODE_CANT_CREATE_ORDER_BY_ADULT_FALSE
		AnySDK.registerListener(HuaWeiMsgCodeDefine.HUAWEI_MSG_CODE_CANT_CREATE_ORDER_BY_ADULT_FALSE, 
				new AnySDKListener() {
			public void onCallback(AnySDKCallbackParam param) {
				Log.d(TAG, "HUAWEI_MSG_CODE_CANT_CREATE_ORDER_BY_ADULT_FALSE");
				// This event forwards no values, so the argument array is empty.
				UnityOnMessage.getInstance().onSendUnityMessage(
						"PLATFORM_CALLBACK_HUAWEI_CANT_CREATE_ORDER_BY_ADULT_FALSE",
						new Object[] { });
			}
		});
		Log.d(TAG, "AnySDKHuaweiRegisterListener end");
	}
}
