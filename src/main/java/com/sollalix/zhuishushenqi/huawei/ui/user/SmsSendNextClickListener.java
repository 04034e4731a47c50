/*
 * Handles the next button: the typed number is checked with isBoundNumber, and on a match
 * SmsVerifyActivity is opened with the activity's verifyType and that number; otherwise the
 * mismatch dialog is shown.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.Intent;
import android.view.View;

final class SmsSendNextClickListener implements View.OnClickListener {
	private SmsSendActivity activity;

	SmsSendNextClickListener(SmsSendActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		String phone = activity.mNumberText.getText().toString();
		boolean equals = SmsSendActivity.isBoundNumber(activity, phone);
		if (equals) {
			// The text is read again rather than reusing phone; both reads give the same string
			// within this click.
			Intent intent = SmsVerifyActivity.createIntent(activity, activity.verifyType,
					activity.mNumberText.getText().toString());
			activity.startActivity(intent);
		} else {
			SmsSendActivity.showMismatchDialog(activity);
		}
	}
}
