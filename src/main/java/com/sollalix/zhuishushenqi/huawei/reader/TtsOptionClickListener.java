/*
 * Click handler for one timer option in the speech settings widget. Clicking the option that is
 * already selected cancels its timer and resets the selection to -1. Clicking any other option
 * starts a timer for this position and selects it. Either way, the buttons are redrawn, playback
 * resume is signalled and an analytics event is sent.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class TtsOptionClickListener implements View.OnClickListener {

	private ReaderTtsSetWidget_2 widget;

	private int position;

	TtsOptionClickListener(ReaderTtsSetWidget_2 widget,
			int position) {
		this.widget = widget;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		if (this.widget.selectedTimeIndex == this.position) {
			ReaderTtsSetWidget_2.cancelTimer(this.widget, this.position, false);
			this.widget.selectedTimeIndex = -1;
		} else {
			ReaderTtsSetWidget_2.startTimer(this.widget, this.position);
			this.widget.selectedTimeIndex = this.position;
		}
		this.widget.refreshTimeButtons();
		this.widget.playChangeListener.onPlayResume();
		AnalyticsTracker.trackXunfeiReader(this.widget.getContext(), "");
	}
}
