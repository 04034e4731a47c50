/*
 * Runs the delayed reload scheduled by the refresh listener, restarting the post list from the
 * activity's current filter and sort key.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class CommonPostListReloadTask implements Runnable {
	private CommonPostListRefreshListener listener;

	CommonPostListReloadTask(CommonPostListRefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		// A pending load-more would race with the reload, so it is cancelled first.
		if (!UserSession.isTaskDone(listener.activity.loadMoreTask)) {
			listener.activity.loadMoreTask.cancel(true);
		}
		// The task is stored in refreshTask so a later load-more can cancel it. Its arguments are
		// filterType, then sortKey.
		listener.activity.refreshTask = listener.activity.new PostListTask(
				(byte) 0);
		listener.activity.refreshTask.load(new String[] {
				listener.activity.filterType, listener.activity.sortKey });
	}
}
