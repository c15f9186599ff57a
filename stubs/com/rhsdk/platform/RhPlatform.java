// Stand-in for the RH channel SDK's RhPlatform (sign-in and billing). Each call answers the listener
// that was set for it: login answers with the account that setAccount gave, else cancel; pay answers
// unpaid unless setPaid(true) was called; role and lifecycle calls log what they got.
package com.rhsdk.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.rhsdk.PayParams;
import com.rhsdk.RhSDK;
import com.rhsdk.RhToken;
import com.rhsdk.data.RoleInfo;

import java.util.Arrays;
import java.util.UUID;

public class RhPlatform {
    private static final String TAG = "RhPlatform";
    private static final RhPlatform instance = new RhPlatform();
    private RhInitListener initListener;
    private RhLoginListener loginListener;
    private RhLogoutListener logoutListener;
    private RhSwitchAccountListener switchAccountListener;
    private RhPayListener payListener;
    private RhExitListener exitListener;
    private String username;
    private long uid;
    private boolean paid;

    public static RhPlatform getInstance() {
        return instance;
    }

    /** Stand-in only: the account that the next login signs in, or null to cancel it. */
    public void setAccount(String username, long uid) {
        this.username = username;
        this.uid = uid;
    }

    /** Stand-in only: whether the next payments are paid. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void setInitListener(RhInitListener listener) {
        initListener = listener;
    }

    public void setLoginListener(RhLoginListener listener) {
        loginListener = listener;
    }

    public void setLogoutListener(RhLogoutListener listener) {
        logoutListener = listener;
    }

    public void setSwitchAccountListener(RhSwitchAccountListener listener) {
        switchAccountListener = listener;
    }

    public void setPayListener(RhPayListener listener) {
        payListener = listener;
    }

    public void setExitListener(RhExitListener listener) {
        exitListener = listener;
    }

    public void init(Activity activity) {
        initListener.onSuccess();
    }

    public void login(Activity activity) {
        if (username == null) {
            loginListener.onCancel();
            return;
        }
        RhToken token = new RhToken(UUID.randomUUID().toString().replace("-", ""), uid, username);
        RhSDK.getInstance().setToken(token);
        loginListener.onSuccess(token);
    }

    public void logout(Activity activity) {
        RhSDK.getInstance().setToken(null);
        logoutListener.onSuccess();
    }

    public void pay(Activity activity, PayParams payParams) {
        Log.i(TAG, "pay " + payParams);
        if (paid) {
            payListener.onSuccess();
        } else {
            payListener.onFailed("unpaid");
        }
    }

    public boolean hasExitGameDialog() {
        return false;
    }

    public void exit(Activity activity) {
        exitListener.onSuccess();
    }

    public boolean isSupportRealName() {
        return false;
    }

    public void getRealNameInfo(Activity activity, RhExtendCallback callback) {
        callback.onFailed("real name is not supported");
    }

    public void enterGame(Activity activity, RoleInfo roleInfo) {
        Log.i(TAG, "enterGame " + roleInfo);
    }

    public void createNewRole(Activity activity, RoleInfo roleInfo) {
        Log.i(TAG, "createNewRole " + roleInfo);
    }

    public void roleLevelUp(Activity activity, RoleInfo roleInfo) {
        Log.i(TAG, "roleLevelUp " + roleInfo);
    }

    public void onCreate(Activity activity) { Log.i(TAG, "onCreate"); }
    public void onStart(Activity activity) { Log.i(TAG, "onStart"); }
    public void onRestart(Activity activity) { Log.i(TAG, "onRestart"); }
    public void onResume(Activity activity) { Log.i(TAG, "onResume"); }
    public void onPause(Activity activity) { Log.i(TAG, "onPause"); }
    public void onStop(Activity activity) { Log.i(TAG, "onStop"); }
    public void onDestroy(Activity activity) { Log.i(TAG, "onDestroy"); }

    public void onNewIntent(Activity activity, Intent intent) {
        Log.i(TAG, "onNewIntent " + intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + "," + resultCode);
    }

    public void onConfigurationChanged(Activity activity, Configuration configuration) {
        Log.i(TAG, "onConfigurationChanged " + configuration);
    }

    public void onRequestPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionResult " + requestCode + Arrays.toString(permissions) + Arrays.toString(grantResults));
    }
}
