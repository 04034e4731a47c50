/*
 * Carries one int position; the no-argument constructor leaves it at 0, which looks the same as an
 * explicit position of 0.
 */
package com.sollalix.zhuishushenqi.huawei.event;

public final class PositionEvent {

	private int position;

	public PositionEvent() {
	}

	public PositionEvent(int position) {
		this.position = position;
	}

	public final int getPosition() {
		return position;
	}
}
