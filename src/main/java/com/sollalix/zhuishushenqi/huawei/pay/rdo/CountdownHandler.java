/*
 * Passes timer ticks to the thread that created the handler; a message with what 1 carries the
 * remaining seconds in arg1 for the send-code button.
 */
package com.sollalix.zhuishushenqi.huawei.pay.rdo;

import android.os.Handler;
import android.os.Message;

final class CountdownHandler extends Handler {
    private RdoCodeActivity activity;

    CountdownHandler(RdoCodeActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                this.activity.updateSendButton(message.arg1);
                return;
            default:
                return;
        }
    }
}
