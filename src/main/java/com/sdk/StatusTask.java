/*
 * When run, asks the manager to notify the stored status for the stored context, passing 0 and
 * null as the last two arguments. The thread it runs on depends on whoever executes it.
 */
package com.sdk;

import android.content.Context;

final class StatusTask implements Runnable {

	private EpubReaderManager manager;
	private Context context;
	private EpubReaderManager.Status status;

	StatusTask(EpubReaderManager epubReaderManager, Context context,
			EpubReaderManager.Status status) {
		this.manager = epubReaderManager;
		this.context = context;
		this.status = status;
	}

	@Override
	public final void run() {
		manager.notifyStatus(context, status, 0, null);
	}
}
