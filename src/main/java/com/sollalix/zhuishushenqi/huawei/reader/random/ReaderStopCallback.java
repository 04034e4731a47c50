/*
 * Passes a stop event to each non-null entry of the activity's binders array, so every page binder
 * gets its own onStop; null slots are skipped.
 */
package com.sollalix.zhuishushenqi.huawei.reader.random;

import com.sollalix.zhuishushenqi.huawei.reader.PageBinder;
import com.sollalix.zhuishushenqi.huawei.reader.ReaderThemeUtil;

final class ReaderStopCallback implements ReaderThemeUtil.OnStopListener {
	
	private ReaderRandomActivity activity;

	ReaderStopCallback(ReaderRandomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStop() {
		for (PageBinder binder : activity.binders) {
			if (binder != null) {
				binder.onStop();
			}
		}
	}
	
}
