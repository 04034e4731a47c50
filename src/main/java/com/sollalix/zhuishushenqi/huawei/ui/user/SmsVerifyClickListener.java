/*
 * Forwards a click on its view to SmsVerifyActivity.verify(), keeping no state beyond the activity
 * reference.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.view.View;

final class SmsVerifyClickListener implements View.OnClickListener {
	private SmsVerifyActivity activity;

	SmsVerifyClickListener(SmsVerifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		activity.verify();
	}
}
