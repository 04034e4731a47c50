package com.peltario.epubreader.dispatch;

final class CancelChecker implements net.nightwhistler.htmlspanner.HtmlSpanner.CancellationCallback {
	private final ChapterOffsetsTask task;

	private CancelChecker(ChapterOffsetsTask task) {
		this.task = task;
	}

	public static net.nightwhistler.htmlspanner.HtmlSpanner.CancellationCallback create(ChapterOffsetsTask task) {
		return new CancelChecker(task);
	}

	@Override
	public final boolean isCancelled() {
		// Lets the HTML parser stop early. It reads isCancelled, not the isCancelRequested flag
		// that throwIfCancelled uses.
		return task.isCancelled();
	}
}
