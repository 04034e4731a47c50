package com.sollalix.zhuishushenqi.huawei.reader.epub;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;

/** The book's first chapter was downloaded, the one where reading stopped having no key. */
final class FirstChapterCallback implements TaskListener {
	private final EpubCacheManager manager;

	FirstChapterCallback(EpubCacheManager manager) {
		this.manager = manager;
	}

	@Override
	public void onStart(Object error) {
		manager.cartoonPageCallback.onFailed();
	}

	@Override
	public void onResult(Object result) {
		manager.cartoonPageCallback.onFirstChapterReady();
	}
}
