package com.peltario.epubreader.dispatch;

import com.peltario.epubreader.archive.BookSource;
import com.peltario.epubreader.view.ReaderApp;

import jedi.option.None;
import jedi.option.Option;

/**
 * Non-UI thread that preloads all resources in a book.
 */
public final class ResourcePreloadTask extends
		OptionAsyncTask<Object, Void, Void> {

	ReaderApp reader;
	private BookSource bookSource;

	/**
	 * Always returns None, since the work is done by readResource. An exception ends the walk, and
	 * later resources are not preloaded.
	 */
	private Option<Void> preloadResources() {
		if (bookSource == null) {
			return new None<Void>();
		}

		try {
			this.bookSource.getResources().forEach(ResourcePreloadCallback.create(this));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return new None<Void>();
	}

	public ResourcePreloadTask(BookSource bookSource, ReaderApp reader) {
		this.bookSource = bookSource;
		this.reader = reader;
	}

	@Override
	public final Option<Void> computeOffsets(Object[] params) {
		return preloadResources();
	}

	@Override
	public final Option<Void> doInBackground(Object... params) {
		return preloadResources();
	}
}
