/*
 * Reacts to pull-to-refresh on the publish book list by hiding the empty view and, one second
 * later, running PublishBookReloadRunnable to reload.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class PublishBookRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	/**
	 * Package-visible so the reload runnable can reach the activity through this listener.
	 */
	final PublishBookActivity activity;

	PublishBookRefreshListener(PublishBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh(final PullToRefreshBase<ListView> refreshView) {
		this.activity.emptyView.setVisibility(View.GONE);
		// The Handler is bound to the looper of the thread calling onRefresh, so the delayed
		// reload runs back on that thread.
		new Handler().postDelayed(new PublishBookReloadRunnable(this), 1000L);
	}
}
