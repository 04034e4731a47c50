/*
 * Task that posts a new RefreshEvent2 to the shared EventBus each time it runs; the constructor's
 * activity argument is not stored.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

final class FirstPage2EventRunnable implements Runnable {
	FirstPage2EventRunnable(NewBookHelpFirstPageActivity2 activity) {}
	@Override
	public final void run() {
		com.sollalix.zhuishushenqi.huawei.event.EventBus.getInstance().post(new com.sollalix.zhuishushenqi.huawei.event.RefreshEvent2());
	}
}
