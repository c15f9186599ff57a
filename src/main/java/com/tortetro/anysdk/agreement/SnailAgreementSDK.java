/*
 * Holds one static AgreementCallback for AgreementActivity's buttons; none is set until init runs,
 * and a later init replaces the earlier callback.
 */
package com.tortetro.anysdk.agreement;

import android.app.Activity;

/**
 * Keeps what the app does when the user answers the agreement screen (AgreementActivity).
 */
public class SnailAgreementSDK {
	static AgreementCallback callback;

	public static void init(AgreementCallback agreementCallback) {
		callback = agreementCallback;
	}

	public interface AgreementCallback {
		void onClickAgree(Activity activity);

		void onClickExit();
	}
}
