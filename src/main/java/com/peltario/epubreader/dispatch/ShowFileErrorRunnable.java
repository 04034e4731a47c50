package com.peltario.epubreader.dispatch;

import android.app.Activity;

import com.sdk.EpubReaderManager;

/**
 * Reports a read failure ("文件读取异常", file read error) with code 3.
 */
final class ShowFileErrorRunnable implements Runnable {

	private final Activity activity;

	private ShowFileErrorRunnable( Activity activity ) {
		this.activity = activity;
	}

	public static Runnable create( Activity activity ) {
		return new ShowFileErrorRunnable(activity);
	}

	@Override
	public final void run() {
		EpubReaderManager.getInstance().notifyStatus(activity, EpubReaderManager.Status.Fail, 3, "文件读取异常");
	}
}
