package com.peltario.epubreader.dispatch;

import android.text.Spannable;

import com.peltario.epubreader.archive.BookSource;
import com.peltario.epubreader.archive.ZipEntryDispatcher;
import com.peltario.epubreader.render.BookStorage;
import com.peltario.epubreader.view.LinkStyleHandler;
import com.peltario.epubreader.view.PageFormatter;
import com.peltario.epubreader.view.PageView;
import com.peltario.epubreader.view.ReaderApp;
import com.peltario.epubreader.view.ReaderController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jedi.option.None;
import jedi.option.Option;

import nl.siegmann.epublib.domain.Resource;

/**
 * Paginates every chapter in the order of view.bookContent and yields one list of page offsets per
 * chapter, or None when any chapter has none.
 */
public final class ChapterOffsetsTask extends OptionAsyncTask<Object, Void, List<List<Integer>>> {
	ReaderController view;
	BookStorage storage;
	String bookPath;
	
	public ChapterOffsetsTask(String bookPath, BookStorage storage) {
		this.view = ReaderController.getInstance();
		this.bookPath = bookPath;
		this.storage = storage;
	}
	
	@Override
	public final Option<List<List<Integer>>> computeOffsets(Object... bookAndView) {
		Option<List<List<Integer>>> result;
		// Offsets are computed only when the controller reports no contents.
		if (view != null && view.hasNoContents()) {
			try {
				result = buildOffsets();
				// Persists the offsets from this background call, before doOnPostExecute runs.
				result.forEach(OffsetsCallback.create(this));
			} catch (Exception | OutOfMemoryError e) {
				result = new None<List<List<Integer>>>();
			}
		} else {
			result = new None<List<List<Integer>>>();
		}
		return result;
	}
	
	/**
	 * 创建视图对象
	 */
	final PageView createPageView() {
		// Each call builds a new PageView with its own formatter, so no pagination state carries
		// over between chapters.
		PageView view = new PageView();
		PageFormatter formatter = new PageFormatter();
		view.setFormatter(formatter);
		return view;
	}
	
	/**
	 * Unwinds the current pass; buildOffsets and the entry listener catch it.
	 */
	final void throwIfCancelled() {
		if (this.isCancelRequested()) {
			throw new IllegalStateException("Cancel requested");
		}
	}
	
	private Option<List<List<Integer>>> buildOffsets() {
		
		final List<List<Integer>> finalResult = new ArrayList<List<Integer>>();

		// Two dispatchers over the same archive: one for images, one for chapters readResource
		// cannot return directly.
		final ZipEntryDispatcher imageFile = new ZipEntryDispatcher(bookPath);
		ZipEntryDispatcher otherResources = new ZipEntryDispatcher(bookPath);

	    ChapterImageHandler imgHandler = new ChapterImageHandler(this, true, imageFile );

		if (view == null) {
			return new None<List<List<Integer>>>();
		}

		final net.nightwhistler.htmlspanner.HtmlSpanner span = new net.nightwhistler.htmlspanner.HtmlSpanner(
				view.bookView.getContext());
		span.setFontResolver(ReaderApp.getInstance().getStyle());
		span.registerHandler("table", view.spanner);
		span.registerHandler("img", imgHandler);
		span.registerHandler("image", imgHandler);
		span.registerHandler("link", new LinkStyleHandler(
				ReaderApp.getInstance()));

		final Map<String, List<Integer>> offsets = new HashMap<String, List<Integer>>();

		ZipEntryDispatcher.EntryListener listener = ResourceStreamCallback.create(this, span,
				imageFile, offsets);

		try {
			// First pass: chapters readResource returns are paginated now; the rest are registered
			// with otherResources.
			for (BookSource.ChapterRef chRef : view.bookContent) {
				
				throwIfCancelled();
				
				final Resource r = chRef.getResource();
				Option<Spannable> res = ReaderApp.getInstance()
						.readResource(r);
				
				if ( !jedi.functional.b_2.a(res) ) {
					
					PageView pv = createPageView();
					pv.setBookView(view.bookView);
					
					List<Integer> pageOffsets = pv.paginate(res.unsafeGet(), r.getHref(), false);
	
					offsets.put(r.getHref(), pageOffsets);
				} else {
					// parsed later from the archive through the listener
					otherResources.addHandler(r.getHref(), listener);
				}
				
			}
			
			// Chapter entries are read before the image archive. Each listener call also reads
			// imageFile itself.
			otherResources.readEntries(true);
			imageFile.readEntries(true);

			for (BookSource.ChapterRef chRef : view.bookContent) {
				
				throwIfCancelled();
				
				final Resource r = chRef.getResource();
				final String resourceHref = r.getHref();

				Option<List<Integer>> offset = new None<List<Integer>>();
				// Suffix match, because offsets holds both hrefs and archive entry names, which
				// may be longer. Example: key "OEBPS/ch1.html" matches href "ch1.html". The first
				// match in HashMap order wins.
				for ( String key : offsets.keySet() ) {
					if ( key.endsWith(resourceHref) ) {
						offset = com.arcsoft.hpay100.b.c.a(offsets.get(key));
						break;
					}
				}
			
				// One chapter without offsets discards the whole result, so a partial list is
				// never returned from here.
				if (jedi.functional.b_2.a(offset)) {
					return new None<List<List<Integer>>>();
				}
	
				finalResult.add(offset.getOrElse(new ArrayList<Integer>()));
			}
		} catch (Exception e) {
			e.printStackTrace();
			return new None<List<List<Integer>>>();
		}

		return com.arcsoft.hpay100.b.c.a(finalResult);

	}
	
	@Override
	public final void doOnPreExecute() {
		if (view != null) {
			view.notifyIdle();
		}
	}

	@Override
	public final void doOnCancelled(Option<List<List<Integer>>> result) {
		if (view != null) {
			view.notifyRenderDone();
		}
	}

	@Override
	public final void doOnPostExecute(Option<List<List<Integer>>> result) {
		
		if (view != null) {
			view.notifyRenderDone();
		}

		if ( result == null ) {
			return;
		}

		try {
			// Only a non-empty result replaces the chapter list.
			result.filter(NonEmptyCheck.getInstance()).forEach(
					ChapterListSaver.create(this));
		} catch ( Exception e ) {
			e.printStackTrace();
		}
	}

	@Override
	public final Option<List<List<Integer>>> doInBackground(Object... params) {
		return computeOffsets(params);
	}
}
