package com.peltario.epubreader.dispatch;

import java.util.List;

/**
 * Set list的保存
 */
final class ChapterListSaver implements jedi.functional.a_2 {
	private final ChapterOffsetsTask task;

	private ChapterListSaver(ChapterOffsetsTask task) {
		this.task = task;
	}

	public static jedi.functional.a_2 create(ChapterOffsetsTask task) {
		return new ChapterListSaver(task);
	}

	@Override
	public final void a(Object i) {
		// Replaces the book's per-chapter page offsets. It is reached only for non-empty results.
		task.view.bookContent.setChapterOffsets((List<List<Integer>>) i);
	}
}
