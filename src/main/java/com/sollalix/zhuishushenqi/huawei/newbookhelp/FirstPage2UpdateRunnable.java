package com.sollalix.zhuishushenqi.huawei.newbookhelp;

/**
 * Posted task that calls refreshComplete() on the activity's refreshFrame.
 */
final class FirstPage2UpdateRunnable implements Runnable {
	private NewBookHelpFirstPageActivity2 activity;
	FirstPage2UpdateRunnable(NewBookHelpFirstPageActivity2 a) {
		this.activity = a;
	}
	@Override
	public final void run() {
		this.activity.refreshFrame.refreshComplete();
	}
}
