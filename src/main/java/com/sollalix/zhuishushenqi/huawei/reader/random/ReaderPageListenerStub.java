package com.sollalix.zhuishushenqi.huawei.reader.random;

import com.sollalix.zhuishushenqi.huawei.reader.PageBinder;
import com.sollalix.zhuishushenqi.huawei.reader.ReaderThemeUtil;

/**
 * Ignores every page binder event; the activity argument is not kept.
 */
final class ReaderPageListenerStub implements PageBinder.PageBinderListener {
	
	ReaderPageListenerStub(ReaderRandomActivity activity) {
	}

	@Override
	public void onTitleChanged(String text) {
	}

	@Override
	public void onChapterChanged(String text) {
	}

	@Override
	public void onLoadStart(String text) {
	}

	@Override
	public void onLoadError(String text) {
	}

	@Override
	public void onThemeChanged(ReaderThemeUtil themeUtil) {

	}

	@Override
	public void onProgressChanged(int value) {

	}
	
}
