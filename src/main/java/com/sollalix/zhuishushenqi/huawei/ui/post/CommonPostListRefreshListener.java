/*
 * Handles a pull-to-refresh on the post list by hiding the empty-list text and scheduling
 * CommonPostListReloadTask one second later. The task runs on a Handler bound to the calling
 * thread's looper.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class CommonPostListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	/**
	 * CommonPostListReloadTask reaches the activity through this field.
	 */
	final CommonPostListActivity activity;

	CommonPostListRefreshListener(CommonPostListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.emptyText.setVisibility(View.GONE);
		// reload the list after one second
		new Handler().postDelayed(new CommonPostListReloadTask(this), 1000);
	}

}
