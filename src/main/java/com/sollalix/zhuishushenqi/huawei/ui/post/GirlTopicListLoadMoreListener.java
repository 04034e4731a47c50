/*
 * Fetches the next page of topics when the last row shows, using the current category and sort
 * key.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.os.AsyncTask;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class GirlTopicListLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
	private GirlTopicListActivity activity;

	GirlTopicListLoadMoreListener(GirlTopicListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLastItemVisible() {
		// A load starts only when no earlier load-more exists or that one has finished. This keeps
		// repeated last-item events from stacking parallel page loads.
		if ((activity.loadMoreTask == null)
				|| (activity.loadMoreTask.getStatus() == AsyncTask.Status.FINISHED)) {
			activity.loadingView.setVisibility(View.VISIBLE);
			// An unfinished refresh is cancelled so that the two loads don't both change the list.
			if (!UserSession.isTaskDone(activity.refreshTask)) {
				activity.refreshTask.cancel(true);
			}
			activity.loadMoreTask = activity.new TopicLoadTask((byte) 0);
			activity.loadMoreTask.load(new String[] { activity.category,
					activity.sortKey });
		}
	}
}
