/*
 * Page binder listener whose every callback is empty, so title, chapter name, time, progress,
 * text-info and comment-count updates are discarded. The activity given to the constructor is not
 * kept.
 */
package com.sollalix.zhuishushenqi.huawei.reader.random;

import com.sollalix.zhuishushenqi.huawei.reader.PageBinder;
import com.sollalix.zhuishushenqi.huawei.reader.ReaderThemeUtil;

final class ReaderPageListenerStub implements PageBinder.PageBinderListener {
	
	ReaderPageListenerStub(ReaderRandomActivity activity) {
	}

	@Override
	public void setTitle(String title) {
	}

	@Override
	public void setChapterName(String name) {
	}

	@Override
	public void setPageTime(String time) {
	}

	@Override
	public void setProgress(String progress) {
	}

	@Override
	public void onTextInfo(ReaderThemeUtil theme) {

	}

	@Override
	public void onCommentCount(int pageIndex) {

	}
	
}
