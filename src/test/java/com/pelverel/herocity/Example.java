/*
 * Robolectric run of the app's whole flow, started from main or as a JUnit test. It finds the
 * launcher activity from the package's launch intent, taps Agree, then builds MainActivity from
 * the intent that tap started, so the agreement callback must start MainActivity. Platform
 * requests are only queued, so the main looper is idled before the log under the Unity tag is
 * read.
 */
package com.pelverel.herocity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.rhsdk.platform.RhPlatform;
import com.tortetro.anysdk.MainActivity;
import com.tortetro.anysdk.PlatformHandler;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs the app under Robolectric and plays Unity's part: launches the launcher activity, taps
 * Agree, sends a login and an order request to MainActivity and prints what Unity receives.
 * Not a test: run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    public static void main(String[] args) {
        // Set before any Robolectric runner starts; the exit code is 0 only if the test passed.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.exit(JUnitCore.runClasses(Example.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity agreement = Robolectric.buildActivity(Class.forName(context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName())
                .asSubclass(Activity.class)).setup().get();
        agreement.findViewById(R.id.agreement_agree).performClick();
        MainActivity game = Robolectric.buildActivity(MainActivity.class,
                shadowOf(agreement).getNextStartedActivity()).setup().get();

        // RhPlatform gets the account before the queued login runs.
        RhPlatform.getInstance().setAccount("player", 10001);
        game.sendPlatformRequest(PlatformHandler.REQ_LOGIN, new Bundle());
        Bundle order = new Bundle();
        order.putString("serverID", "1");
        order.putString("accountID", "10001");
        order.putString("extra", "gems");
        game.sendPlatformRequest(PlatformHandler.REQ_ORDER, order);
        // Runs the two queued requests, the login first, in the order they were sent.
        shadowOf(Looper.getMainLooper()).idle();

        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            System.out.println("Unity receives " + item.msg);
        }
    }
}
