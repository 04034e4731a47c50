/*
 * Menu callback that leaves the reader through the activity's exitReader whenever the menu item is
 * selected.
 */
package com.sollalix.zhuishushenqi.huawei.reader.random;

import com.sollalix.zhuishushenqi.huawei.reader.ReaderThemeUtil;

final class ReaderBackCallback implements ReaderThemeUtil.OnMenuListener {
	
	private ReaderRandomActivity activity;

	ReaderBackCallback(ReaderRandomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMenuSelected() {
		this.activity.exitReader();
	}

}
