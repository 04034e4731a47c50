package com.peltario.epubreader.dispatch;

import android.text.Spannable;
import android.text.Spanned;

import com.sdk.EpubReaderManager;
import com.sdk.PageNavigator;
import com.peltario.epubreader.archive.BookSource;
import com.peltario.epubreader.archive.ZipEntryDispatcher;
import com.peltario.epubreader.view.PageView;
import com.peltario.epubreader.view.ReaderApp;
import com.peltario.epubreader.view.ReaderController;

import java.util.List;

import jedi.option.None;
import jedi.option.Option;

import nl.siegmann.epublib.domain.Resource;

/**
 * Non-UI-Thread task that parses HTML from a resource.
 */
public final class ResourceLoadTask extends
		OptionAsyncTask<Resource, LoadPhase, Spanned> {

	private String currentHref;
	private ReaderController readerView;

	public ResourceLoadTask() {
		this.readerView = ReaderController.getInstance();
	}

	/**
	 * Loads one resource, the given one or else the spine item being read, parses it and hands the text to
	 * the page renderer.
	 */
	private Option<Spanned> loadResource(Resource... resources) {

		try {
			publishProgress(LoadPhase.START);

			long start = System.currentTimeMillis();

			ZipEntryDispatcher bookFile = readerView.bookFile;
			BookSource chapters = readerView.bookContent;

			if ( bookFile != null ) {
				// Clears handlers so listeners from an earlier load do not fire on the readEntries
				// call below.
				bookFile.clearHandlers();
			}

			// Captured before parsing and reported as the link in the DONE phase.
			currentHref = chapters.getCurrentHref().getOrElse("");

			final Resource r;

			if (resources != null && resources.length > 0) {
				r = resources[0];
			} else {
				r = chapters.getCurrentResource().getOrElse(new Resource(""));
			}

			publishProgress(LoadPhase.PHASE_TEXT);

			Spannable rawText = ReaderApp.getInstance().readResource(r, ResourceCancelChecker.create(this));

			bookFile.readEntries( false );

			this.readerView.pageRenderer.displayContent(rawText, r.getHref());

			return com.arcsoft.hpay100.b.c.b(rawText);

		} catch (NullPointerException e) {
			return new None<Spanned>();
		} catch (OutOfMemoryError e) {
			return new None<Spanned>();
		} catch (Exception e) {
			return new None<Spanned>();
		}
	}

	@Override
	public final void onProgressUpdate2(LoadPhase... values) {

		// Only the first value is used.
		LoadPhase progress = values[0];

		// START and PHASE_TEXT are published from loadResource; DONE comes from doOnPostExecute.
		switch (progress) {
		case START:
			if ( readerView != null ) {
				 readerView.notifyPageChanged(readerView.getCurrentPage());
			}
			break;
		case PHASE_TEXT:
			if ( readerView != null ) {
				readerView.notifyResume();
			}
			break;
		case DONE:
			if ( readerView != null ) {
				readerView.notifyLink(currentHref);
			}
			break;
		}
	}

	@Override
	public final Option<Spanned> computeOffsets(Resource... resource) {
		return loadResource(resource);
	}

	@Override
	public final void doOnPostExecute(Option<Spanned> result) {
		if ( readerView != null ) {
			// After a reload, page info is rebuilt from the renderer offsets once, then reloading
			// is cleared.
			if ( readerView.reloading ) {
				
				// With the navigator disabled, it jumps to the last page. Example: 5 offsets give
				// pageIndex 4, pageCount 5 and lastOffset offsets[4].
				if ( !PageNavigator.getInstance().enabled ) {
					
					if ( readerView.pageRenderer instanceof PageView ) {
						
						EpubReaderManager.Book2 info = EpubReaderManager.getInstance().getCurrentBook();
						List<Integer> offsets = ((PageView)readerView.pageRenderer).getOffsets();
					
						// With no offsets, the page info and settings are left unchanged.
						if ( offsets.size() > 0 ) {
							info.pageIndex = offsets.size() - 1;
							info.pageCount = offsets.size();
							info.progress = offsets.get(offsets.size() - 1);
							
							ReaderController.getInstance().applySettings(EpubReaderManager.getInstance().getCurrentBook());
						}
					}
					
				} else {
					
					
					if ( readerView.pageRenderer instanceof PageView ) {
						
						EpubReaderManager.Book2 info = EpubReaderManager.getInstance().getCurrentBook();
						List<Integer> offsets = ((PageView)readerView.pageRenderer).getOffsets();
					
						if ( offsets.size() > 0 ) {
							// With the navigator enabled, pageIndex is set to 1 and lastOffset is
							// not touched.
							info.pageIndex = 1;
							info.pageCount = offsets.size();
							
							ReaderController.getInstance().applySettings(EpubReaderManager.getInstance().getCurrentBook());
						}
					}
				}
				
				readerView.reloading = false;
				// The navigator is enabled again after either branch.
				PageNavigator.getInstance().enabled = true;
			}
			readerView.applyAnchor();
			
			onProgressUpdate(LoadPhase.DONE);
		}
	}

	@Override
	public final Option<Spanned> doInBackground(Resource... params) {
		return loadResource(params);
	}
}
