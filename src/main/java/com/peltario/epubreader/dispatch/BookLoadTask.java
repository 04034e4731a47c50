package com.peltario.epubreader.dispatch;

import android.app.Activity;

import com.peltario.epubreader.view.ReaderApp;
import com.peltario.epubreader.view.ReaderController;

import java.io.File;

import jedi.option.None;
import jedi.option.Option;

import nl.siegmann.epublib.domain.Book;

/**
 * 加载书籍文件
 *
 *         Task that loads a Book from disk.
 */
public final class BookLoadTask extends OptionAsyncTask<Object, Void, Book> {

	private ReaderController readerView;
	private String bookPath;

	/**
	 * Returns None when there is no controller or path, or when loading fails.
	 */
	private Option<Book> loadBook() {
		
		if (readerView == null) {
			return new None<Book>();
		}

		try {
			if ( bookPath != null && readerView != null ) {
				// copy the book into the cache directory once
				String cp = ReaderApp.cacheDir + "/" + android.support.v7.app.e.a_2.a(bookPath);
				if ( !new File(cp).exists() ) {
					com.arcsoft.hpay100.b.c.a(new File(bookPath), cp);
				}
				
				Book book = readerView.loadBook();
				
				return com.arcsoft.hpay100.b.c.a(book);
			}
		} catch ( Exception e ) {
			// The bookView context must be an Activity, or this cast throws. The status is posted
			// to the UI thread, then the activity is finished.
			Activity ac = (Activity)readerView.bookView.getContext();
			if ( ac != null ) {
				ac.runOnUiThread(ShowFileErrorRunnable.create(ac));
			}
			if ( ac != null ) {
				ac.finish();
			}
		} catch ( OutOfMemoryError e) {
			Activity ac = (Activity)readerView.bookView.getContext();
			if ( ac != null ) {
				ac.runOnUiThread(ShowOutOfMemoryRunnable.create(ac));
			} 
			if ( ac != null ) {
				ac.finish();
			}
		}
		
		return new None<Book>();
	}

	public BookLoadTask( String bookPath ) {
		this.readerView = ReaderController.getInstance();
		this.bookPath = bookPath;
	}

	@Override
	public final Option<Book> computeOffsets(Object[] params) {
		return loadBook();
	}
	
	@Override
	public final void doOnPreExecute() {
		ReaderController.getInstance().notifyPause();
	}
	
	@Override
	public final void doOnPostExecute(Option<Book> result) {
		// A None result still notifies, with an empty Book.
		if (readerView != null && result != null) {
			readerView.notifyBookLoaded(result.getOrElse(new Book()));
		}
	}

	@Override
	public final Option<Book> doInBackground(Object... params) {
		return loadBook();
	}

}
