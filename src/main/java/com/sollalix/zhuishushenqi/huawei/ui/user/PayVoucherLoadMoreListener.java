/*
 * Loads the next page of vouchers when the list is scrolled to its last item, starting a new
 * LoadTask on the fragment and showing its loading footer only when no load is in progress.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.os.AsyncTask;

import android.view.View;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class PayVoucherLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
	private PayVoucherFragment fragment;

	PayVoucherLoadMoreListener(PayVoucherFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onLastItemVisible() {
		final PayVoucherFragment.LoadTask task = this.fragment.loadTask;
		// A task that is pending or running blocks a new one, so repeated last-item events do not
		// stack concurrent loads.
		if ((null == task)
				|| (AsyncTask.Status.FINISHED == this.fragment.loadTask.getStatus())) {
			this.fragment.loadingFooter.setVisibility(View.VISIBLE);
			// The one-argument constructor is used here, unlike the refresh path, which also
			// passes false.
			this.fragment.loadTask = this.fragment.new LoadTask(this.fragment.getActivity());
			this.fragment.loadTask.start(new String[0]);
		}
	}
}
