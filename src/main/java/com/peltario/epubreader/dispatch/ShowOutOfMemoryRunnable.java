package com.peltario.epubreader.dispatch;

import android.app.Activity;

import com.sdk.EpubReaderManager;

/**
 * Reports running out of memory ("内存溢出", memory overflow) with the same code 3.
 */
final class ShowOutOfMemoryRunnable implements Runnable {

	private final Activity activity;

	private ShowOutOfMemoryRunnable( Activity activity ) {
		this.activity = activity;
	}

	public static Runnable create( Activity activity ) {
		return new ShowOutOfMemoryRunnable(activity);
	}
	
	@Override
	public final void run() {
		EpubReaderManager.getInstance().notifyStatus(activity, EpubReaderManager.Status.Fail, 3, "内存溢出");
	}

}
