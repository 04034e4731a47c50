package com.sollalix.zhuishushenqi.huawei.reader.epub;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.model.EpubChapterKey;

/**
 * The keys of the free chapters join those kept; a signed-in user's bought keys are asked for
 * next, else the book opens.
 */
final class ChapterKeysCallback implements TaskListener {
	private final EpubCacheManager manager;
	private final boolean hasToken;

	ChapterKeysCallback(EpubCacheManager manager, boolean hasToken) {
		this.manager = manager;
		this.hasToken = hasToken;
	}

	@Override
	public void onStart(Object error) {
		onResult(null);
	}

	@Override
	public void onResult(Object keys) {
		if (keys instanceof EpubChapterKey) {
			DownloadChapter.saveKeys(manager, (EpubChapterKey) keys);
		}
		if (hasToken) {
			manager.refreshChapterKeys();
		} else {
			manager.buildChapterMap();
		}
	}
}
