/*
 * Agreement screen wired to the callback stored in SnailAgreementSDK, which SnailAgreementSDK.init
 * must have set before this screen shows, or a tap throws. Agree passes this activity so that the
 * callback can start the next screen from it.
 */
package com.tortetro.anysdk.agreement;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.pelverel.herocity.R;

/**
 * The launcher screen: shows the user agreement with Agree and Exit, and hands the answer to
 * SnailAgreementSDK's callback.
 */
public class AgreementActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.agreement);
		findViewById(R.id.agreement_agree).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SnailAgreementSDK.callback.onClickAgree(AgreementActivity.this);
			}
		});
		findViewById(R.id.agreement_exit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SnailAgreementSDK.callback.onClickExit();
			}
		});
	}
}
