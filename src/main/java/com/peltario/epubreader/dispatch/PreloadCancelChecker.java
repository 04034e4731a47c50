package com.peltario.epubreader.dispatch;

final class PreloadCancelChecker implements net.nightwhistler.htmlspanner.HtmlSpanner.CancellationCallback {
	private final ResourcePreloadTask task;
	private PreloadCancelChecker(ResourcePreloadTask task) {
		this.task = task;
	}
	public static net.nightwhistler.htmlspanner.HtmlSpanner.CancellationCallback create(ResourcePreloadTask task) {
		return new PreloadCancelChecker(task);
	}
	@Override
	public final boolean isCancelled() {
		// Lets the parser stop preloading once the task is cancelled.
		return task.isCancelled();
	}
}
