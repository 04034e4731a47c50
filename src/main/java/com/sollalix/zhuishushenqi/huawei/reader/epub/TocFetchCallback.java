package com.sollalix.zhuishushenqi.huawei.reader.epub;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.model.Toc;

/** The toc from the server is kept for the book's source, then the chapter keys come. */
final class TocFetchCallback implements TaskListener {
	private final EpubCacheManager manager;

	TocFetchCallback(EpubCacheManager manager) {
		this.manager = manager;
	}

	@Override
	public void onStart(Object error) {
		manager.cartoonPageCallback.onFailed();
	}

	@Override
	public void onResult(Object toc) {
		if (toc instanceof Toc && ((Toc) toc).getChapters() != null) {
			manager.toc = (Toc) toc;
			com.arcsoft.hpay100.b.c.a(manager.bookId, manager.sourceId, "toc", toc);
			manager.prepareChapters();
		} else {
			manager.cartoonPageCallback.onFailed();
		}
	}
}
