/*
 * Receives countdown messages from the timer task and, for what 1, shows the remaining count from
 * arg1 through SmsVerifyActivity.showCountdown; other codes are ignored.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.os.Handler;
import android.os.Message;

final class SmsVerifyHandler extends Handler {
	private SmsVerifyActivity activity;

	SmsVerifyHandler(SmsVerifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch(msg.what) {
		case 1:
			SmsVerifyActivity.showCountdown(activity, msg.arg1);
		}
	}
}
