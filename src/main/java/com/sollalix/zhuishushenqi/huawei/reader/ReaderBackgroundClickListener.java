/*
 * Click listener that sends every click on its view to ReaderActivity.onBackgroundClick for the
 * activity captured at construction.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

final class ReaderBackgroundClickListener implements View.OnClickListener {
	private ReaderActivity activity;

	ReaderBackgroundClickListener(ReaderActivity readerActivity) {
		activity = readerActivity;
	}

	@Override
	public final void onClick(View view) {
		ReaderActivity.onBackgroundClick(activity);
	}
}
