/*
 * On a layout change, tells each non-null entry of the activity's binders array about the change
 * and then refreshes the activity's pages. The binders are notified before the page refresh.
 */
package com.sollalix.zhuishushenqi.huawei.reader.random;

import com.sollalix.zhuishushenqi.huawei.reader.PageBinder;
import com.sollalix.zhuishushenqi.huawei.reader.ReaderThemeUtil;

final class ReaderLoadFinishedCallback implements ReaderThemeUtil.OnLayoutChangedListener {
	
	private ReaderRandomActivity activity;

	ReaderLoadFinishedCallback(ReaderRandomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLayoutChanged() {
		for (PageBinder binder : activity.binders) {
			if (binder != null) {
				binder.onLayoutChanged();
			}
		}
		ReaderRandomActivity.refreshPages(this.activity);
	}
	
}
