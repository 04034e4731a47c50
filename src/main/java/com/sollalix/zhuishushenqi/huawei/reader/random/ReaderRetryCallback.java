/*
 * On a configuration change, only refreshes the activity's pages through its static refreshPages;
 * the binders are not notified one by one.
 */
package com.sollalix.zhuishushenqi.huawei.reader.random;

import com.sollalix.zhuishushenqi.huawei.reader.ReaderThemeUtil;

final class ReaderRetryCallback implements ReaderThemeUtil.OnConfigChangedListener {

	private ReaderRandomActivity activity;

	ReaderRetryCallback(ReaderRandomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfigChanged() {
		ReaderRandomActivity.refreshPages(this.activity);
	}

}
