/*
 * Holds back the SDK's main startup until the user accepts an agreement prompt. onCreate registers
 * the prompt callback before calling super. Agreeing initializes SnailApp, opens MainActivity,
 * closes the prompt activity and then runs BaseApplication's onCreate, while exiting kills the
 * process. attachBaseContext and onTerminate forward to the same BaseApplication instance.
 */
package com.pelverel.herocity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.snail.SnailApp;
import com.tortetro.anysdk.BaseApplication;
import com.tortetro.anysdk.MainActivity;
import com.tortetro.anysdk.agreement.SnailAgreementSDK;
import com.tortetro.anysdklib.sub.AnySDKApplication;

public class MainApplication extends AnySDKApplication {

    @Override
    public void onCreate() {
        SnailAgreementSDK.init(new SnailAgreementSDK.AgreementCallback() {
            @Override
            public void onClickAgree(Activity activity) {
                SnailApp.initialize(MainApplication.this);
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                // BaseApplication's onCreate runs only on this path, after agreement, and not from
                // this class's onCreate.
                BaseApplication.getInstance(MainApplication.this).onCreate();
            }

            @Override
            public void onClickExit() {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });


        super.onCreate();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        BaseApplication.getInstance(this).onTerminate();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext so the base context is already attached when
        // BaseApplication is notified.
        BaseApplication.getInstance(this).attachBaseContext();
    }
}
