/*
 * Timer tick for the countdown: it lowers activity.countdown by one, never below zero, and posts
 * the value as a what-1 message to the activity's handler.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.os.Message;

import java.util.TimerTask;

final class SmsVerifyCountdownTask extends TimerTask {
	private SmsVerifyActivity activity;

	SmsVerifyCountdownTask(SmsVerifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.countdown > 0) {
			activity.countdown--;
		}

		// The timer runs on its own thread, so the value is handed to the handler rather than
		// shown here.
		Message msg = new Message();
		msg.what = 1;
		msg.arg1 = activity.countdown;
		activity.handler.sendMessage(msg);
	}
}
