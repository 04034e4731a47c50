/*
 * Delayed step of a pull-to-refresh: cancels the fragment's loadMoreTask if it has not finished,
 * so that paging and refresh do not run together, then calls refresh().
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class NewBookHelpFragmentRefreshRunnable implements Runnable {
	private NewBookHelpFragmentRefreshListener listener;
	NewBookHelpFragmentRefreshRunnable(NewBookHelpFragmentRefreshListener listener) {
		this.listener=listener;
	}
	@Override
	public final void run() {
		if ((!UserSession.isFinished(this.listener.fragment.loadMoreTask)))
			this.listener.fragment.loadMoreTask.cancel(true);
		this.listener.fragment.refresh();
	}
}
