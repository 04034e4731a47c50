package com.sollalix.zhuishushenqi.huawei.reader.epub;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.model.BatchPayResponse;

/** The keys of the chapters just bought are kept; the listener hears whether the purchase went through. */
final class BatchKeysCallback implements TaskListener {
	private final EpubCacheManager manager;

	BatchKeysCallback(EpubCacheManager manager) {
		this.manager = manager;
	}

	@Override
	public void onStart(Object error) {
		if (manager.cartoonChapterListener != null) {
			manager.cartoonChapterListener.onLoadFailed();
		}
	}

	@Override
	public void onResult(Object response) {
		if (response instanceof BatchPayResponse && ((BatchPayResponse) response).isOk()) {
			manager.saveBatchKeys((BatchPayResponse) response);
			if (manager.cartoonChapterListener != null) {
				manager.cartoonChapterListener.onLoaded();
			}
		} else {
			onStart(response);
		}
	}
}
