/*
 * Carries one int index fixed at construction, with no setter to change it.
 */
package com.sollalix.zhuishushenqi.huawei.event;

public final class IndexEvent {

	private int index;

	public IndexEvent(int index) {
		this.index = index;
	}

	public final int getIndex() {
		return index;
	}
}
