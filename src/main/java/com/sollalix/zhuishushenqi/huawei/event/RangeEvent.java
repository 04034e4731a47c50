/*
 * Holds a start and an end int; nothing checks that start is at most end, and the no-argument form
 * gives a range from 0 to 0.
 */
package com.sollalix.zhuishushenqi.huawei.event;

public final class RangeEvent {
	private int start;
	private int end;

	public RangeEvent() {
	}

	public RangeEvent(int start, int end) {
		this.start = start;
		this.end = end;
	}

	public final int getStart() {
		return start;
	}

	public final int getEnd() {
		return end;
	}
}
