/*
 * Runs on the Timer thread each second, lowers the activity's shared countdown and posts the new
 * value through its handler so the UI can update.
 */
package com.sollalix.zhuishushenqi.huawei.pay.rdo;

import android.os.Message;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {
    private RdoCodeActivity activity;

    CountdownTask(RdoCodeActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void run() {
        // Stops at zero; updateSendButton cancels this task once it receives 0.
        if (this.activity.countdown > 0) {
            this.activity.countdown--;
        }
        Message message = new Message();
        message.what = 1;
        message.arg1 = this.activity.countdown;
        this.activity.countdownHandler.sendMessage(message);
    }
}
