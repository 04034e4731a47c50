/*
 * Click handler that forwards the clicked view's id to ReaderWebActionBar.notifyButtonClick for
 * its bar.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

final class WebActionBarClickListener implements View.OnClickListener {

	private ReaderWebActionBar bar;

	WebActionBarClickListener(ReaderWebActionBar bar) {
		this.bar = bar;
	}

	@Override
	public final void onClick(View view) {
		ReaderWebActionBar.notifyButtonClick(this.bar, view.getId());
	}
}
