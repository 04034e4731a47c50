/*
 * Runs the delayed step of the follow-list refresh by handing the work to the activity's refresh
 * method.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

final class FollowerListReloadTask implements Runnable {
	private FollowerListRefreshListener listener;

	FollowerListReloadTask(FollowerListRefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		listener.activity.refresh();
	}
}
