/*
 * Restarts publish book loading after a pull-to-refresh: any unfinished task is cancelled, then a
 * new LoadTask built with false becomes the activity's loadTask and is started.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.os.AsyncTask;

final class PublishBookReloadRunnable implements Runnable {
	private PublishBookRefreshListener refreshListener;

	PublishBookReloadRunnable(PublishBookRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	@Override
	public final void run() {
		final PublishBookActivity.LoadTask task = this.refreshListener.activity.loadTask;
		if (null != task) {
			AsyncTask.Status status = task.getStatus();
			// Finished or already cancelled tasks are skipped; cancel(true) may interrupt a task
			// that is still running before its replacement starts.
			if ((AsyncTask.Status.FINISHED != status)
					&& !task.isCancelled()) {
				task.cancel(true);
			}
		}

		this.refreshListener.activity.loadTask = this.refreshListener.activity.new LoadTask(false);
		this.refreshListener.activity.loadTask.start(new String[0]);
	}
}
