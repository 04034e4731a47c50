package com.sollalix.zhuishushenqi.huawei.reader.epub;

import android.os.Handler;
import android.os.Looper;

import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.io.File;

/**
 * Brings a chapter of the epub book onto the device: at once when it is kept, else downloaded.
 * The callback hears on the main thread of the last chapter asked for; reset drops it.
 */
public final class PageLoader {
	private static PageLoader instance;
	private int pending = -1;

	public interface PageLoadCallback {
		void onPageLoaded(int gotoPage);
	}

	public static PageLoader getInstance() {
		if (instance == null) {
			instance = new PageLoader();
		}
		return instance;
	}

	public void reset() {
		pending = -1;
	}

	/** The file of the chapter at the index in the book's toc. */
	static File chapterFile(EpubCacheManager manager, int index) {
		return new File(AppConstants.ROOT_PATH + File.separator + manager.getBookId() + File.separator + manager.sourceId,
				UserSession.encode(manager.getRawChapters()[index].getLink()) + ".epub");
	}

	public void load(final int index, final PageLoadCallback callback, final TaskListener failure) {
		pending = index;
		EpubCacheManager manager = EpubCacheManager.getInstance();
		if (chapterFile(manager, index).exists()) {
			callback.onPageLoaded(index);
			return;
		}
		manager.loadChapterContent(index, new TaskListener() {
			@Override
			public void onStart(final Object error) {
				post(index, new Runnable() {
					@Override
					public void run() {
						failure.onStart(error);
					}
				});
			}

			@Override
			public void onResult(Object result) {
				post(index, new Runnable() {
					@Override
					public void run() {
						callback.onPageLoaded(index);
					}
				});
			}
		});
	}

	private void post(final int index, final Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (pending == index) {
					pending = -1;
					runnable.run();
				}
			}
		});
	}
}
