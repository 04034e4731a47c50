/*
 * Forwards a page change to each non-null entry of the activity's binders array. Null slots are
 * skipped, so a partly filled array is fine.
 */
package com.sollalix.zhuishushenqi.huawei.reader.random;

import com.sollalix.zhuishushenqi.huawei.reader.PageBinder;
import com.sollalix.zhuishushenqi.huawei.reader.ReaderThemeUtil;

final class ReaderPauseCallback implements ReaderThemeUtil.OnPageChangeListener {
	
	private ReaderRandomActivity activity;
	
	ReaderPauseCallback(ReaderRandomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageChange() {
		for (PageBinder binder : activity.binders) {
			if (binder != null) {
				binder.onPageChange();
			}
		}
	}

}
