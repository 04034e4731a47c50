/*
 * Carries one boolean that is fixed at construction and read through getValue.
 */
package com.sollalix.zhuishushenqi.huawei.event;

public final class BoolEvent {

	private boolean value;

	public BoolEvent(boolean value) {
		this.value = value;
	}

	public final boolean getValue() {
		return value;
	}
}
