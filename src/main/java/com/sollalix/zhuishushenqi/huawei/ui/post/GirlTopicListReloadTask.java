/*
 * Runs the delayed topic reload. It cancels any unfinished load-more so it can't race, then starts
 * a TopicReloadTask with the category and sort key.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class GirlTopicListReloadTask implements Runnable {
	private GirlTopicListRefreshListener listener;

	GirlTopicListReloadTask(GirlTopicListRefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		if (!UserSession.isTaskDone(listener.activity.loadMoreTask)) {
			listener.activity.loadMoreTask.cancel(true);
		}
		// The task is kept in refreshTask so GirlTopicListLoadMoreListener can cancel it.
		listener.activity.refreshTask = listener.activity.new TopicReloadTask(
				(byte) 0);
		listener.activity.refreshTask.load(new String[] {
				listener.activity.category, listener.activity.sortKey });
	}
}
