package com.peltario.epubreader.dispatch;

import android.text.Spannable;

import com.peltario.epubreader.archive.ZipEntryDispatcher;
import com.peltario.epubreader.view.PageView;
import com.peltario.epubreader.view.ReaderController;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * Handles chapters that readResource did not return. It reads the entry bytes, parses and
 * paginates them, and stores the offsets under the entry name.
 */
final class ResourceStreamCallback implements ZipEntryDispatcher.EntryListener {
	private final ChapterOffsetsTask task;
	private final net.nightwhistler.htmlspanner.HtmlSpanner span;
	private final ZipEntryDispatcher imageFile;
	private final Map offsets;

	private ResourceStreamCallback(ChapterOffsetsTask task,
			net.nightwhistler.htmlspanner.HtmlSpanner span,
			ZipEntryDispatcher imageFile, Map offsets) {
		this.task = task;
		this.span = span;
		this.imageFile = imageFile;
		this.offsets = offsets;
	}

	public static ZipEntryDispatcher.EntryListener create(ChapterOffsetsTask task,
			net.nightwhistler.htmlspanner.HtmlSpanner span,
			ZipEntryDispatcher imageFile, Map offsets) {
		return new ResourceStreamCallback(task, span, imageFile, offsets);
	}

	@Override
	public final void onEntry(String entryName, InputStream inputStream) {
		try {
			// Cancellation is checked between each costly step, so it takes effect at the next
			// step boundary.
			task.throwIfCancelled();
			InputStream is = new ByteArrayInputStream(
					ReaderController
							.cipherBytes(nl.siegmann.epublib.util.IOUtil.toByteArray(inputStream)));
			task.throwIfCancelled();
			Spannable chapterText = span.fromHtml(is,
					CancelChecker.create(task));
			task.throwIfCancelled();
			imageFile.readEntries(true);
			task.throwIfCancelled();
			PageView pv = task.createPageView();
			pv.setBookView(task.view.bookView);
			List<Integer> pageOffsets = pv.paginate(chapterText, entryName,
					false);
			// Stored under the full entry name; buildOffsets matches it to the href by suffix.
			offsets.put(entryName, pageOffsets);
		} catch (Exception e) {
		}
	}
}
