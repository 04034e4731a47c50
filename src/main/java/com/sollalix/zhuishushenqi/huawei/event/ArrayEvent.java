/*
 * Wraps a String array; getItems returns the very array reference it was given, not a copy.
 */
package com.sollalix.zhuishushenqi.huawei.event;

public final class ArrayEvent {

	private String[] items;

	public ArrayEvent(String[] items) {
		this.items = items;
	}

	public final String[] getItems() {
		return items;
	}

}
