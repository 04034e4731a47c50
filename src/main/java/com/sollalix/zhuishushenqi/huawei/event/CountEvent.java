/*
 * Carries one int count fixed at construction, with no setter.
 */
package com.sollalix.zhuishushenqi.huawei.event;

public final class CountEvent {

	private int count;

	public CountEvent(int count) {
		this.count = count;
	}

	public final int getCount() {
		return count;
	}
}
