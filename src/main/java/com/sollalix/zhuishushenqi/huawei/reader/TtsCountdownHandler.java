/*
 * Handler for TtsCountdownTask ticks: message.what is the index of a timer button and arg1 is the
 * number of seconds left.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.os.Handler;
import android.os.Message;

import com.sollalix.zhuishushenqi.huawei.util.TimeUtil;

final class TtsCountdownHandler extends Handler {

	private ReaderTtsSetWidget_2 widget;

	TtsCountdownHandler(ReaderTtsSetWidget_2 widget) {
		this.widget = widget;
	}

	@Override
	public final void handleMessage(Message message) {
		// While seconds remain and the index fits timeButtons, the button shows the time left; a
		// count of 0 or an out-of-range index cancels the timer. For example, arg1 = 90 is
		// formatted from 90000 ms.
		if ((message.what < this.widget.timeButtons.length)
				&& (message.arg1 > 0)) {
			this.widget.timeButtons[message.what].setText(TimeUtil
					.formatDuration(message.arg1 * 1000));
		} else {
			ReaderTtsSetWidget_2.cancelTimer(this.widget,
					message.what, true);
		}
	}
}
