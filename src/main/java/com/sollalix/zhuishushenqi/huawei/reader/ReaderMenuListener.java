/*
 * Tracks reader availability in the activity's pageDragging flag. When the reader is available,
 * the flag is cleared and the reader restored. When it is unavailable, the flag is set, the
 * loading view is hidden, hidePageLoading runs, the reader is reset and the pages scroll by -4.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

final class ReaderMenuListener implements Reader.ReaderStateListener {
	private ReaderActivity activity;

	ReaderMenuListener(ReaderActivity readerActivity) {
		activity = readerActivity;
	}

	@Override
	public final void onAvailable() {
		activity.pageDragging = false;
		activity.restoreReader();
	}

	@Override
	public final void onUnavailable() {
		activity.pageDragging = true;
		activity.pageLoadingView.setVisibility(View.GONE);
		ReaderActivity.hidePageLoading(activity);
		activity.resetReader();
		ReaderActivity.scrollPage(activity, -4);
	}
}
