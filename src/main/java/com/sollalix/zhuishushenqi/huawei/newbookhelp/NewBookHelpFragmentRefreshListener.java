/*
 * Pull-to-refresh listener for NewBookHelpFragment that hides the empty view and posts
 * NewBookHelpFragmentRefreshRunnable one second later on a Handler bound to the calling thread's
 * looper. The fragment field is package-visible so that the runnable can reach it.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class NewBookHelpFragmentRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final NewBookHelpFragment fragment;
	NewBookHelpFragmentRefreshListener(NewBookHelpFragment fragment) {
		this.fragment=fragment;
	}
	@Override
	public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// The empty view is hidden during the pull.
		this.fragment.emptyView.setVisibility(View.GONE);
		new Handler().postDelayed(new NewBookHelpFragmentRefreshRunnable(this),1000L);
	}
}
