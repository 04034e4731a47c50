/*
 * Carries an optional name; the no-argument constructor leaves it null for receivers.
 */
package com.sollalix.zhuishushenqi.huawei.event;

public final class UserEvent {

	private String name;

	public UserEvent() {
	}

	public UserEvent(String name) {
		this.name = name;
	}

	public final String getName() {
		return name;
	}
}
