/*
 * Neither constructor stores anything, so the int passed to the second one is discarded.
 */
package com.sollalix.zhuishushenqi.huawei.event;

public final class ToggleEvent {

	public ToggleEvent() {
	}

	public ToggleEvent(int type) {
	}
}
