package com.peltario.epubreader.dispatch;

final class ResourceCancelChecker implements net.nightwhistler.htmlspanner.HtmlSpanner.CancellationCallback {
	private final ResourceLoadTask task;

	private ResourceCancelChecker(ResourceLoadTask task) {
		this.task = task;
	}

	public static net.nightwhistler.htmlspanner.HtmlSpanner.CancellationCallback create(ResourceLoadTask task) {
		return new ResourceCancelChecker(task);
	}

	@Override
	public final boolean isCancelled() {
		// Lets the parser stop once the task is cancelled.
		return task.isCancelled();
	}
}
