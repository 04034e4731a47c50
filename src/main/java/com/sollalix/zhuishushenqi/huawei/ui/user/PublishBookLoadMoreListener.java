/*
 * Loads more published books when the list reaches its last item, starting a fresh LoadTask on the
 * activity and showing its loading footer only when no earlier task is still pending or running.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.os.AsyncTask;

import android.view.View;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class PublishBookLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
	private PublishBookActivity activity;

	PublishBookLoadMoreListener(PublishBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLastItemVisible() {
		final PublishBookActivity.LoadTask task = this.activity.loadTask;
		// Checking the status keeps repeated last-item callbacks from starting overlapping loads.
		if ((null == task)
				|| (AsyncTask.Status.FINISHED == activity.loadTask.getStatus())) {
			this.activity.loadingFooter.setVisibility(View.VISIBLE);
			// The no-argument constructor is used here, unlike the refresh path, which passes
			// false.
			this.activity.loadTask = this.activity.new LoadTask();
			this.activity.loadTask.start(new String[0]);
		}
	}
}
