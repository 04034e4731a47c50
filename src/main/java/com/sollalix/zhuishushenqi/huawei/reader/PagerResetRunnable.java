/*
 * Runnable that moves the reader pager back to page 0 and then refreshes its pages, in that order.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

final class PagerResetRunnable implements Runnable {

	private ReaderViewPager pager;

	PagerResetRunnable(ReaderViewPager pager) {
		this.pager = pager;
	}

	@Override
	public final void run() {
		ReaderViewPager.moveToPage(pager, 0);
		pager.refreshPages();
	}
}
