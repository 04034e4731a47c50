package com.peltario.epubreader.dispatch;

final class ResourceCancelChecker implements net.nightwhistler.htmlspanner.c.a_2 {
	private final ResourceLoadTask task;

	private ResourceCancelChecker(ResourceLoadTask task) {
		this.task = task;
	}

	public static net.nightwhistler.htmlspanner.c.a_2 create(ResourceLoadTask task) {
		return new ResourceCancelChecker(task);
	}

	@Override
	public final boolean a() {
		// Lets the parser stop once the task is cancelled.
		return task.isCancelled();
	}
}
