/*
 * Handles a pull-to-refresh on the topic list by hiding the empty-list text and scheduling
 * GirlTopicListReloadTask for one second later. The task runs on a Handler bound to the calling
 * thread's looper.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class GirlTopicListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	/**
	 * GirlTopicListReloadTask reads this field to reach the activity.
	 */
	final GirlTopicListActivity activity;

	GirlTopicListRefreshListener(GirlTopicListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.emptyText.setVisibility(View.GONE);
		// reload the list after one second
		new Handler().postDelayed(new GirlTopicListReloadTask(this), 1000);
	}

}
