/*
 * Carries one visibility boolean fixed at construction and read through isVisible.
 */
package com.sollalix.zhuishushenqi.huawei.event;

public final class VisibleEvent {

	private boolean visible;

	public VisibleEvent(boolean visible) {
		this.visible = visible;
	}

	public final boolean isVisible() {
		return visible;
	}
}
