/*
 * Handles a pull-to-refresh on the follow list by hiding the empty-list text and running
 * FollowerListReloadTask after one second. The task runs on a Handler tied to the calling thread's
 * looper.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class FollowerListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	/**
	 * FollowerListReloadTask reads this field to reach the activity.
	 */
	final FollowerListActivity activity;

	FollowerListRefreshListener(FollowerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.emptyText.setVisibility(View.GONE);
		// reload the list after one second
		new Handler().postDelayed(new FollowerListReloadTask(this), 1000);
	}

}
