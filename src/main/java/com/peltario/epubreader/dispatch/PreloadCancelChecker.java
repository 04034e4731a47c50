package com.peltario.epubreader.dispatch;

final class PreloadCancelChecker implements net.nightwhistler.htmlspanner.c.a_2 {
	private final ResourcePreloadTask task;
	private PreloadCancelChecker(ResourcePreloadTask task) {
		this.task = task;
	}
	public static net.nightwhistler.htmlspanner.c.a_2 create(ResourcePreloadTask task) {
		return new PreloadCancelChecker(task);
	}
	@Override
	public final boolean a() {
		// Lets the parser stop preloading once the task is cancelled.
		return task.isCancelled();
	}
}
