/*
 * Carries one name string fixed at construction; a null name is stored as given.
 */
package com.sollalix.zhuishushenqi.huawei.event;

public final class NameEvent {

	private String name;

	public NameEvent(String name) {
		this.name = name;
	}

	public final String getName() {
		return name;
	}
}
