/*
 * Connects the game-facing hooks of AnySDKSubBase to the RhPlatform channel SDK, and connects
 * order creation to BillingService. onInit registers listeners for init, logout, login, account
 * switch, pay and exit, then starts the platform. onLogin, onPay and onLogout store the game's
 * callback in a field, so those long-lived listeners can route results back to it.
 * onSubmitLoginInfo stores role and server details that onPay and gameRoleInfo read later, so it
 * has to run before either. Each activity lifecycle override calls super first and then forwards
 * the event to RhPlatform with the same activity.
 */
package com.tortetro.anysdksub;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.createorder.BillingCallback;
import com.createorder.BillingCallbackResult;
import com.createorder.BillingService;
import com.rhsdk.PayParams;
import com.rhsdk.RhSDK;
import com.rhsdk.RhToken;
import com.rhsdk.data.RoleInfo;
import com.rhsdk.platform.RhExitListener;
import com.rhsdk.platform.RhExtendCallback;
import com.rhsdk.platform.RhInitListener;
import com.rhsdk.platform.RhLoginListener;
import com.rhsdk.platform.RhLogoutListener;
import com.rhsdk.platform.RhPayListener;
import com.rhsdk.platform.RhPlatform;
import com.rhsdk.platform.RhSwitchAccountListener;
import com.tortetro.anysdklib.callback.CreateOrderCallback;
import com.tortetro.anysdklib.callback.InitCallback;
import com.tortetro.anysdklib.callback.LoginCallback;
import com.tortetro.anysdklib.callback.LogoutCallback;
import com.tortetro.anysdklib.callback.PayCallback;
import com.tortetro.anysdklib.params.CreateOrderCallbackParam;
import com.tortetro.anysdklib.params.CreateOrderParam;
import com.tortetro.anysdklib.params.CreateRoleParam;
import com.tortetro.anysdklib.params.ExitGameParam;
import com.tortetro.anysdklib.params.FailedOrCancelParam;
import com.tortetro.anysdklib.params.InitCallbackParam;
import com.tortetro.anysdklib.params.InitParam;
import com.tortetro.anysdklib.params.LoginParam;
import com.tortetro.anysdklib.params.LoginSuccessParam;
import com.tortetro.anysdklib.params.LogoutParam;
import com.tortetro.anysdklib.params.PayParam;
import com.tortetro.anysdklib.params.PaySuccessParam;
import com.tortetro.anysdklib.params.RoleLevelUpParam;
import com.tortetro.anysdklib.params.SubmitLoginInfoParam;
import com.tortetro.anysdklib.sub.AnySDKSubBase;
import com.tortetro.anysdklib.util.AnySDKUtil;
import com.tortetro.anysdklib.util.LogTool;

import java.util.Map;

public class AnySDKSub extends AnySDKSubBase {

	/**
	 * Set by onLogin and read by the login listener; login results that arrive before any onLogin
	 * are dropped because of the null checks.
	 */
	private LoginCallback loginCallback;
	private LogoutCallback logoutCallback;
	/**
	 * Replaced on every onPay, so the single pay listener reports to the callback of the most
	 * recent payment request.
	 */
	private PayCallback payCallback;
	/**
	 * This value is passed as the merchant id to createThirdOrder.
	 */
	private final String PARTNER_ID = "615";
	/**
	 * Stays null until onSubmitLoginInfo runs; onPay and gameRoleInfo dereference it without
	 * checking.
	 */
	private SubmitLoginInfoParam loginInfoParam = null;
	private static final String TAG = "AnySDKSub_yueyou";
	
	/**
	 * Every listener is set on the RhPlatform singleton before init(activity) at the end, so they
	 * are all in place by the time the platform starts.
	 */
	@Override
	protected void onInit(InitParam initParam, final InitCallback initCallback) {
		
		RhPlatform.getInstance().setInitListener(new RhInitListener() {

			@Override
			public void onSuccess() {
				
			}

			@Override
			public void onFailed(String errorMsg) {
				
			}
		});
		// A platform-side logout reaches the game through the init callback's
		// onChannelAccountLogout with msg "logout"; a failed logout is only logged.
		RhPlatform.getInstance().setLogoutListener(new RhLogoutListener() {
			@Override
			public void onSuccess() {
				LogTool.i(TAG, "enter logout success");
				initCallback.onChannelAccountLogout(new InitCallbackParam().msg("logout"));
			}

			
			@Override
			public void onFailed(String errorMsg) {
				LogTool.i(TAG, "enter logout failed");
			}
		});

		RhPlatform.getInstance().setLoginListener(new RhLoginListener() {
			@Override
			public void onSuccess(RhToken rhToken) {
				LogTool.i(TAG, "Login onSuccess");
				String token = rhToken.getToken();
				long userId = rhToken.getRhSdkUid();
				String gmid = rhToken.getUsername();

				if (loginCallback != null) {
					LogTool.i(TAG, "isSupportRealName:" + RhPlatform.getInstance().isSupportRealName());
					// There is no separator between the prefix and the token; for example, token
					// "abc" and uid 42 give "#yueyou_gmidabc,42".
					String loginString = "#yueyou_gmid" + token + "," + userId ;
					LogTool.i(TAG,"onLogin Success loginString:" + loginString);
					LoginSuccessParam loginSuccessParam = new LoginSuccessParam();
					loginSuccessParam.userId(String.valueOf(userId)).token(token).loginString(loginString);
					// The game is told about the login before the real-name query starts, so login
					// success does not wait on that query or depend on its result.
					loginCallback.onLoginSuccess(loginSuccessParam);
					
					// getRealNameInfo is only called when the platform reports real-name support.
					if(RhPlatform.getInstance().isSupportRealName()) {
						RhPlatform.getInstance().getRealNameInfo(activity, new RhExtendCallback() {
							@Override
							public void onSuccess(Map<String, Object> map) {
								int age = Integer.parseInt(String.valueOf(map.get("age")));
							}

							@Override
							public void onFailed(String errorMsg) {

							}

							@Override
							public void onCancel() {

							}
						});
					}

				}

			}

			@Override
			public void onFailed(String errorMsg) {
				if (loginCallback != null) {
					loginCallback.onLoginFail(new FailedOrCancelParam().msg(errorMsg));
				}

			}

			@Override
			public void onCancel() {
				if (loginCallback != null) {
					loginCallback.onLoginCancel(new FailedOrCancelParam());
				}

			}
		});

		// A successful account switch is reported to the game as a channel account logout with an
		// empty InitCallbackParam; a failed or cancelled switch is ignored.
		RhPlatform.getInstance().setSwitchAccountListener(new RhSwitchAccountListener() {

			@Override
			public void onSuccess(RhToken rhToken) {
				initCallback.onChannelAccountLogout(new InitCallbackParam());
			}

			@Override
			public void onFailed(String errorMsg) {

			}

			@Override
			public void onCancel() {

			}
		});

		RhPlatform.getInstance().setPayListener(new RhPayListener() {

			@Override
			public void onSuccess() {
				if (payCallback != null) {
					payCallback.onPaySuccess(new PaySuccessParam());
				}

			}

			@Override
			public void onFailed(String errorMsg) {
				if (payCallback != null) {
					payCallback.onPayFailed(new FailedOrCancelParam().msg(errorMsg));
				}

			}

			// Cancel is sent to the game as onPayFailed with msg "pay cancel", so the game cannot
			// tell a cancel apart from any other failure.
			@Override
			public void onCancel() {
				if (payCallback != null) {
					payCallback.onPayFailed(new FailedOrCancelParam().msg("pay cancel"));
				}

			}
		});

		// A confirmed exit through the channel's own flow finishes the activity and then ends the
		// process with System.exit(0).
		RhPlatform.getInstance().setExitListener(new RhExitListener() {
			@Override
			public void onSuccess() {
				LogTool.i(TAG, "enter exit onSuccess");
				activity.finish();
				System.exit(0);
			}

			@Override
			public void onFailed(String errorMsg) {

			}
		});
		RhPlatform.getInstance().init(activity);
		
	}

	/**
	 * Every lifecycle override in this class follows the same order: the base class first, then
	 * RhPlatform with the stored activity.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RhPlatform.getInstance().onCreate(activity);
	}

	@Override
	public void onStart() {
		super.onStart();
		RhPlatform.getInstance().onStart(activity);
	}

	@Override
	protected void onLogin(LoginParam loginParam, final LoginCallback loginCallback) {
		// The callback is stored before login starts, so the login listener can find it whenever
		// the result arrives.
		this.loginCallback = loginCallback;
		RhPlatform.getInstance().login(activity);
	}

	@Override
	/**
	 * 创建订单
	 */
	protected void onCreateOrder(CreateOrderParam orderParam, final CreateOrderCallback orderCallback) {
		   final String strServerID = orderParam.serverId();
		   final String strAccountID = orderParam.accountId();
		//调试模式下使用沙箱环境
		if(AnySDKUtil.isDebugMode()) {
			BillingService.setSandBox(true);
		}
		//回调接口
		BillingCallback bcb = new BillingCallback();
	    //回调行为 添加对应的回调行为和回调接口即可
	    bcb.addAction("action.create.order", new BillingCallbackResult(){
			// onResult checks the action name again, so results for any other action are ignored.
			// A result of 1 hands datas[0] to the game as the order number with an empty channel
			// id. Any other code becomes a failure; for example, 0 gives msg "CreateOrder Failed,
			// code:0" and param resultCode=0.
			@Override
			public void onResult(int result, String action, String[] datas) { 
				if ("action.create.order".equals(action)) 
				{
					//创建订单的回调接口，成功为1 ，其他均为错误
					if(result ==1)
					{
						//订单号
						String orderNO = datas[0]; 
						LogTool.d(TAG,"orderNO== " + orderNO);
						CreateOrderCallbackParam paramObj = new CreateOrderCallbackParam();
						paramObj.orderNumber(orderNO);
						paramObj.channelId("");
						orderCallback.onCreateOrder(paramObj);
					}
					else
					{
						LogTool.e(TAG,"CreateOrder Failed, code:" + result);
						FailedOrCancelParam param = new FailedOrCancelParam();
						param.msg("CreateOrder Failed, code:" + result);
						param.param("resultCode", result);
						orderCallback.onCreateOrderFailed(param);
					}

				}
			}
	    });
	    
		LogTool.d(TAG, "PARTNER_ID = " + PARTNER_ID +
				"|strServerID="+ strServerID + 
				"|strAccountID" + strAccountID);
	    //创建订单接口，参数依次为账号id、商户id、服务器id
	    BillingService.createThirdOrder(activity, strAccountID, PARTNER_ID, strServerID, null, bcb);
	}

	@Override
	protected void onPay(PayParam payParam, PayCallback payCallback) {
		LogTool.i(TAG, "onPay");
		this.payCallback = payCallback;
		PayParams payParams = new PayParams();
		payParams.setAmount(payParam.price());
		payParams.setPrice(payParam.price());
		payParams.setCount(1);
		payParams.setProductId(payParam.productId());
		payParams.setProductName(payParam.productName());
		payParams.setProductDesc(payParam.desc());
		payParams.setCpOrderId(payParam.orderNumber());
		payParams.setCpNotifyUrl(payParam.backURL());
		payParams.setServerId(""+payParam.param("server_id"));
		// Server name, role id and role name come from the last onSubmitLoginInfo. If pay is
		// called before that, loginInfoParam is null and these lines throw a NullPointerException.
		payParams.setServerName(loginInfoParam.serverName());
		payParams.setRoleId(loginInfoParam.roleId());
		payParams.setRoleName(loginInfoParam.roleName());
		LogTool.i(TAG, "onPay price=" + payParam.price()
				+ ",productId=" + payParam.productId()
				+ ",productName=" + payParam.productName()
				+ ",desc" + payParam.desc()
				+ ",orderNumber=" + payParam.orderNumber()
				+ ",backURL=" + payParam.backURL()
				+ ",server_id=" + payParam.param("server_id")
				+ ",serverName=" + loginInfoParam.serverName()
				+ ",roleId=" + loginInfoParam.roleId()
				+ ",roleName=" + loginInfoParam.roleName());
		RhPlatform.getInstance().pay(activity, payParams);
	}

	/**
	 * The callback is stored, but the outcome is delivered to the logout listener registered in
	 * onInit.
	 */
	@Override
	protected void onLogout(LogoutParam logout, LogoutCallback logoutCallback) {
		this.logoutCallback = logoutCallback;
		RhPlatform.getInstance().logout(activity);
		
	}

	/**
	 * The channel's own exit dialog is used when the platform offers one; its success path is the
	 * exit listener. The fallback dialog cannot be dismissed with the back key, and its positive
	 * button only finishes the activity without calling System.exit.
	 */
	@Override
	protected void onExitGame(ExitGameParam exitGameParam) {
		// 渠道提供退出界面时使用渠道的退出界面，否则显示确认对话框
		if(RhPlatform.getInstance().hasExitGameDialog()) {
			RhPlatform.getInstance().exit(activity);
		} else {
	        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	        builder.setMessage("\u786e\u5b9a\u9000\u51fa\u6e38\u620f")
	               .setCancelable(false)
	               .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
	                   public void onClick(DialogInterface dialog, int id) {
	                	   activity.finish();
	                   }
	               })
	               .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
	                   public void onClick(DialogInterface dialog, int id) {
	                        dialog.cancel();
	                   }
	               });
	        AlertDialog alert = builder.create();
	        alert.show();
		}
	}

	@Override
	protected void onSubmitLoginInfo(SubmitLoginInfoParam loginInfoParam) {
		LogTool.i(TAG, "onSubmitLoginInfo");
		// The param must be stored before gameRoleInfo is called, because that method builds the
		// role from this field.
		this.loginInfoParam = loginInfoParam;
		RhPlatform.getInstance().enterGame(activity, gameRoleInfo());
	}

	@Override
	protected void onCreateRole(CreateRoleParam createRoleParam) {
		RoleInfo roleInfo = new RoleInfo();
		// A server id that is not a number falls back to 0, for example "s1" becomes 0 while "12"
		// becomes 12. Integer.parseInt also throws NumberFormatException on null, so a null server
		// id becomes 0 as well.
		int serverId = 0;
		try {
			serverId = Integer.parseInt(createRoleParam.serverId());
		} catch (NumberFormatException e) {
			serverId = 0;
		}
		roleInfo.setServerID(serverId);
		roleInfo.setServerName(createRoleParam.serverName());
		roleInfo.setRoleID(createRoleParam.roleId());
		roleInfo.setRoleName(createRoleParam.roleName());
		RhPlatform.getInstance().createNewRole(activity, roleInfo);
	}

	@Override
	protected void onRoleLevelUp(RoleLevelUpParam roleLevelUpParam) {
		LogTool.i(TAG, "enter onRoleLevelUp");
		RoleInfo roleInfo = new RoleInfo();
		int serverId = 0;
		try {
			serverId = Integer.parseInt(roleLevelUpParam.serverId());
		} catch (NumberFormatException e) {
			serverId = 0;
		}
		roleInfo.setServerID(serverId);
		roleInfo.setServerName(roleLevelUpParam.serverName());
		roleInfo.setRoleID(roleLevelUpParam.roleId());
		roleInfo.setRoleName(roleLevelUpParam.roleName());
		roleInfo.setRoleLevel(roleLevelUpParam.roleLevel());
		// The level-up time is sent in whole seconds; for example, 5500 ms becomes 5 through
		// integer division.
		roleInfo.setRoleLevelUpTime(System.currentTimeMillis()/1000);
		LogTool.i(TAG, "onRoleLevelUp roleLevelUpTime:" + roleInfo.getRoleLevelUpTime());
		RhPlatform.getInstance().roleLevelUp(activity, roleInfo);
	}
	
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		RhPlatform.getInstance().onDestroy(activity);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		RhPlatform.getInstance().onNewIntent(activity, intent);
	}

	@Override
	public void onResume() {
		super.onResume();
		RhPlatform.getInstance().onResume(activity);
	}

	@Override
	public void onPause() {
		super.onPause();
		RhPlatform.getInstance().onPause(activity);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		RhPlatform.getInstance().onActivityResult(activity, requestCode, resultCode, data);
	}

	@Override
	public void onStop() {
		super.onStop();
		RhPlatform.getInstance().onStop(activity);
	}

	@Override
	public void onRestart() {
		super.onRestart();
		RhPlatform.getInstance().onRestart(activity);
	}

	@Override
	public void onConfigurationChanged(Configuration configuration) {
		super.onConfigurationChanged(configuration);
		RhPlatform.getInstance().onConfigurationChanged(activity,configuration);
		
	}

	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		RhPlatform.getInstance().onRequestPermissionResult(activity, requestCode, permissions, grantResults);
	}

	/**
	 * Returns null when RhSDK holds no token, and enterGame then receives that null. Otherwise it
	 * builds the role from the stored login info, using the same fallback of 0 for a non-numeric
	 * server id.
	 */
	private RoleInfo gameRoleInfo(){
		if(RhSDK.getInstance().getToken() == null) {
			LogTool.i(TAG, "\u7528\u6237\u672a\u767b\u5f55");
			return null;
		}
		RoleInfo roleInfo = new RoleInfo();
		roleInfo.setRoleID(loginInfoParam.roleId());
		roleInfo.setRoleName(loginInfoParam.roleName());
		roleInfo.setRoleLevel(loginInfoParam.roleLevel());
		roleInfo.setVip(loginInfoParam.vipLevel());
		int serverId = 0;
		try {
			serverId = Integer.parseInt(loginInfoParam.serverId());
		} catch (NumberFormatException e) {
			serverId = 0;
		}
		roleInfo.setServerID(serverId);
		roleInfo.setServerName(loginInfoParam.serverName());
		return roleInfo;
	}

}
