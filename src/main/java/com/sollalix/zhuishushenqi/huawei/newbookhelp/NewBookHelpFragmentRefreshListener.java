package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.os.Handler;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class NewBookHelpFragmentRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final NewBookHelpFragment fragment;
	NewBookHelpFragmentRefreshListener(NewBookHelpFragment fragment) {
		this.fragment=fragment;
	}
	@Override
	public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// 8 is View.GONE, so the empty view is hidden during the pull.
		this.fragment.emptyView.setVisibility(8);
		// The refresh runs one second later on the looper of the current thread.
		new Handler().postDelayed(new NewBookHelpFragmentRefreshRunnable(this),1000L);
	}
}
