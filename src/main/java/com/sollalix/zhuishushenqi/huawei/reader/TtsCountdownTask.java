/*
 * TimerTask that runs only while the widget is not paused. Each run lowers widget.remainingSeconds
 * by one, never below 0, and sends the new value with its button index to the widget's handler.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.os.Message;

import java.util.TimerTask;

final class TtsCountdownTask extends TimerTask {

	private ReaderTtsSetWidget_2 widget;

	private int messageWhat;

	TtsCountdownTask(ReaderTtsSetWidget_2 widget,
			int messageWhat) {
		this.widget = widget;
		this.messageWhat = messageWhat;
	}

	@Override
	public final void run() {
		if (!this.widget.paused) {
			if (this.widget.remainingSeconds > 0) {
				widget.remainingSeconds -= 1;
			}
			// The message is sent even when the count is already 0, so a zero still reaches the
			// handler, which then cancels the timer.
			Message message = new Message();
			message.what = this.messageWhat;
			message.arg1 = this.widget.remainingSeconds;
			this.widget.handler.sendMessage(message);
		}
	}
}
