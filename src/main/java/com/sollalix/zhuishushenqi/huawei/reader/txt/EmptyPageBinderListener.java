package com.sollalix.zhuishushenqi.huawei.reader.txt;

import com.sollalix.zhuishushenqi.huawei.reader.PageBinder;
import com.sollalix.zhuishushenqi.huawei.reader.ReaderThemeUtil;

/**
 * Satisfies PageBinder.PageBinderListener with no-ops, so every title, time, progress and text event
 * is dropped; the activity argument is not kept.
 */
final class EmptyPageBinderListener implements PageBinder.PageBinderListener {
    EmptyPageBinderListener(ReaderTxtActivity activity) {}
    
	@Override
	public final void setTitle(String title) {
	}

	@Override
	public final void setChapterName(String name) {
	}

	@Override
	public final void setPageTime(String time) {
	}

	@Override
	public final void setProgress(String progress) {
	}

	@Override
	public final void onCommentCount(int pageIndex) {
	}

	@Override
	public final void onTextInfo(ReaderThemeUtil theme) {
	}
}
