/*
 * Runnable that, when run, calls restartReading on the ReaderTxtActivity it was built with.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

final class ActivityRefreshTask implements Runnable {
	private ReaderTxtActivity activity;

	ActivityRefreshTask(ReaderTxtActivity readerTxtActivity) {
		this.activity = readerTxtActivity;
	}

	@Override
	public final void run() {
        this.activity.restartReading();
	}
}
