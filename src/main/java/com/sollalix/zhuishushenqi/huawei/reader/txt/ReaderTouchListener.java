/*
 * Touch handler for the reader that acts only when a finger lifts near the right edge. It returns
 * true for every event, so each touch counts as handled wherever it lands.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

import android.view.MotionEvent;
import android.view.View;

final class ReaderTouchListener implements View.OnTouchListener {
	private ReaderTxtActivity activity;
	private int width;

	ReaderTouchListener(ReaderTxtActivity activity, int screenWidth) {
		this.activity = activity;
		this.width = screenWidth;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent e) {
		switch (e.getAction()) {
		case MotionEvent.ACTION_UP:
			// The threshold is 0.895 of the width given at construction, cut to an int. For a
			// width of 1080 it is 966, so only x above 966 calls onEdgeTap and then access$5700
			// with false.
			if (e.getX() > (int) (0.895f * width)) {
				this.activity.onEdgeTap();
                ReaderTxtActivity.access$5700(this.activity, false);
				break;
			}
		}
		return true;
	}
}
