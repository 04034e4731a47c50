/*
 * Restarts voucher loading after a pull-to-refresh: any unfinished task is cancelled, then a new
 * LoadTask built with false replaces the fragment's loadTask and is started with no arguments.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.os.AsyncTask;

final class PayVoucherReloadRunnable implements Runnable {
	private PayVoucherRefreshListener refreshListener;

	PayVoucherReloadRunnable(PayVoucherRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	@Override
	public final void run() {
		PayVoucherFragment.LoadTask task = this.refreshListener.fragment.loadTask;
		if (null != task) {
			AsyncTask.Status status = task.getStatus();
			// A finished or already cancelled task is left alone; cancel(true) may interrupt the
			// worker thread of a task that is still running.
			if ((AsyncTask.Status.FINISHED != status) && !task.isCancelled()) {
				task.cancel(true);
			}
		}

		task = this.refreshListener.fragment.new LoadTask(this.refreshListener.fragment.getActivity(), false);
		this.refreshListener.fragment.loadTask = task;
		task.start(new String[0]);
	}
}
