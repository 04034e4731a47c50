package com.sollalix.zhuishushenqi.huawei.reader.txt;

import com.sollalix.zhuishushenqi.huawei.reader.PageBinder;
import com.sollalix.zhuishushenqi.huawei.reader.ReaderThemeUtil;

/**
 * Satisfies PageBinder.PageBinderListener with no-ops, so every load, progress and theme event is
 * dropped; the activity argument is not kept.
 */
final class EmptyPageBinderListener implements PageBinder.PageBinderListener {
    EmptyPageBinderListener(ReaderTxtActivity activity) {}
    
	@Override
	public final void onLoadCancel(String message) {
	}

	@Override
	public final void onLoadError(String message) {
	}

	@Override
	public final void onLoadFinish(String message) {
	}

	@Override
	public final void onLoadStart(String message) {
	}

	@Override
	public final void onProgressChanged(int progress) {
	}

	@Override
	public final void onThemeChanged(ReaderThemeUtil theme) {
	}
}
