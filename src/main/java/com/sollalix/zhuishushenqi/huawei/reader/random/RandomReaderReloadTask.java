/*
 * Runnable that calls the activity's static reload, so a reload can be handed to anything that
 * runs a Runnable.
 */
package com.sollalix.zhuishushenqi.huawei.reader.random;

final class RandomReaderReloadTask implements Runnable {

	private ReaderRandomActivity activity;

	RandomReaderReloadTask(ReaderRandomActivity activity) {
		this.activity = activity;
	}

	public void run() {
		ReaderRandomActivity.reload(this.activity);
	}

}
