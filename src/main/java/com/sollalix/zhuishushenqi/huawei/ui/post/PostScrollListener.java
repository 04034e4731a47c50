/*
 * Scroll listener that forwards every scroll event to the activity's scrollListener and, when a
 * touch scroll begins, posts a TouchScrollRunnable.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.os.Handler;
import android.widget.AbsListView;

final class PostScrollListener implements AbsListView.OnScrollListener {
	PostScrollListener(AbsPostActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		activity.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
				totalItemCount);
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		activity.scrollListener.onScrollStateChanged(view, scrollState);
		// A new Handler binds to the calling thread's looper, so the runnable runs after this
		// scroll callback returns.
		if (scrollState == SCROLL_STATE_TOUCH_SCROLL)
			new Handler().post(new TouchScrollRunnable(this));
	}

	final AbsPostActivity activity;
}
