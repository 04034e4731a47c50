package com.sollalix.zhuishushenqi.huawei.reader.epub;

import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.model.EpubChapterKey;
import com.sollalix.zhuishushenqi.huawei.model.FreeKey;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The keys of the chapters the user bought join those kept; the book opens when it was waiting
 * for them, else the listener hears that they came.
 */
final class DownloadChapter implements TaskListener {
	private final EpubCacheManager manager;

	DownloadChapter(EpubCacheManager manager) {
		this.manager = manager;
	}

	@Override
	public void onResult(Object keys) {
		boolean ok = keys instanceof EpubChapterKey && ((EpubChapterKey) keys).isOk();
		if (ok) {
			saveKeys(manager, (EpubChapterKey) keys);
		}
		if (manager.chapters == null) {
			manager.buildChapterMap();
		} else if (manager.cartoonChapterListener != null) {
			if (ok) {
				manager.cartoonChapterListener.onLoaded();
			} else {
				manager.cartoonChapterListener.onLoadFailed();
			}
		}
	}

	/** Keys by order, in the store the book's keys are kept in; a kept key stays. */
	static void saveKeys(EpubCacheManager manager, EpubChapterKey chapterKeys) {
		Map<Integer, String> keys = manager.loadChapterKeysFromCache();
		if (keys == null) {
			keys = new HashMap<Integer, String>();
		}
		for (List<FreeKey> list : new List[] {chapterKeys.getKeys(), chapterKeys.getData()}) {
			if (list != null) {
				for (FreeKey key : list) {
					if (!com.arcsoft.hpay100.b.c.g(key.getKey()) && !keys.containsKey(key.getOrder())) {
						keys.put(key.getOrder(), key.getKey());
					}
				}
			}
		}
		manager.chapterKeys = keys;
		if (manager.vip) {
			com.arcsoft.hpay100.b.c.g(manager.bookId, keys);
		} else if (UserSession.isVipUser(MyApplication.getInstance())) {
			com.arcsoft.hpay100.b.c.h(manager.bookId, keys);
		} else {
			com.arcsoft.hpay100.b.c.c(manager.bookId, keys);
		}
	}
}
