package com.sollalix.zhuishushenqi.huawei.reader.epub;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;

/** The chapter where reading stopped was downloaded. */
final class ReadChapterCallback implements TaskListener {
	private final EpubCacheManager manager;

	ReadChapterCallback(EpubCacheManager manager) {
		this.manager = manager;
	}

	@Override
	public void onStart(Object error) {
		manager.cartoonPageCallback.onFailed();
	}

	@Override
	public void onResult(Object result) {
		manager.cartoonPageCallback.onReadChapterReady();
	}
}
