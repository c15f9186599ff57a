/*
 * Starts whatever activity the manifest marks as the launcher and clicks its buttons. Agree must
 * initialize the Snail SDK once, start MainActivity and finish the screen; exit must kill the
 * app's own process.
 */
package com.tortetro.anysdk.agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelverel.herocity.R;
import com.tortetro.anysdk.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {

	/** Starts the launcher activity that the manifest declares. */
	private Activity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Resolved from the manifest, so the test follows a change of launcher; a manifest with no
		// launcher gives null here and a NullPointerException on the next line.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, intent).setup().get();
	}

	@Test
	public void agreeStartsSnailSdkAndOpensMainActivity() throws Exception {
		Activity agreement = launch();
		agreement.findViewById(R.id.agreement_agree).performClick();

		// The SnailApp stub logs one line per initialize, so the count equals the number of calls.
		assertEquals(1, ShadowLog.getLogsForTag("SnailApp").size());
		assertEquals(MainActivity.class.getName(), shadowOf(agreement).getNextStartedActivity().getComponent().getClassName());
		assertTrue(agreement.isFinishing());
		assertEquals("onCreate com.pelverel.herocity", ShadowLog.getLogsForTag("BaseApplication").get(1).msg);
	}

	@Test
	public void exitKillsTheProcess() throws Exception {
		launch().findViewById(R.id.agreement_exit).performClick();

		// ShadowProcess records killProcess for the test's own pid instead of ending the JVM.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
