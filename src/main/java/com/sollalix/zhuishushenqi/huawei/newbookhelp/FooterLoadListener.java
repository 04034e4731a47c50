/*
 * Loads the next page of the user's book-help list when the pull-to-refresh list shows its last
 * item. The request uses the fragment's token, the parameter for the current tab and the next-page
 * cursor.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.os.AsyncTask;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class FooterLoadListener implements PullToRefreshBase.OnLastItemVisibleListener {
	private MyBookHelpFragment fragment;

	FooterLoadListener(MyBookHelpFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onLastItemVisible() {
		// A new page load starts only if none is running. A running refresh is cancelled so that
		// only the page load goes on.
		if ((fragment.loadMoreTask == null) || (fragment.loadMoreTask.getStatus() == AsyncTask.Status.FINISHED)) {
			fragment.loadingFooter.setVisibility(View.VISIBLE);
			if (!UserSession.isTaskFinished(fragment.refreshTask)) {
				fragment.refreshTask.cancel(true);
			}
			fragment.loadMoreTask = fragment.new LoadMoreTask((byte) 0);
			fragment.loadMoreTask.start(new String[]{fragment.token, fragment.tabParams[fragment.tabIndex], fragment.nextPage});
		}
	}
}
