/*
 * Dialog button handler that clears the entered phone number in SmsSendActivity for any button,
 * since the which argument is not checked.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.DialogInterface;

final class SmsSendErrorDialogListener implements DialogInterface.OnClickListener {
	private SmsSendActivity activity;

	SmsSendErrorDialogListener(SmsSendActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int whichButton) {
		SmsSendActivity.clearNumber(this.activity);
	}
}
