package com.sollalix.zhuishushenqi.huawei.reader.epub;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;

/** A chapter's download, passed on to the listener that asked for it. */
final class ChapterContentCallback implements TaskListener {
	private final TaskListener listener;

	ChapterContentCallback(EpubCacheManager manager, TaskListener listener) {
		this.listener = listener;
	}

	@Override
	public void onStart(Object error) {
		listener.onStart(error);
	}

	@Override
	public void onResult(Object result) {
		listener.onResult(result);
	}
}
