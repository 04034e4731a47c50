/*
 * Reacts to pull-to-refresh on the voucher list by hiding the empty view and, one second later,
 * running PayVoucherReloadRunnable to restart loading.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class PayVoucherRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	/**
	 * Package-visible so the reload runnable can reach the fragment through this listener.
	 */
	final PayVoucherFragment fragment;

	PayVoucherRefreshListener(PayVoucherFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onRefresh(final PullToRefreshBase<ListView> refreshView) {
		this.fragment.emptyView.setVisibility(View.GONE);
		// new Handler() binds to the looper of the thread calling onRefresh, so the delayed reload
		// runs on that same thread.
		new Handler().postDelayed(new PayVoucherReloadRunnable(this), 1000L);
	}
}
