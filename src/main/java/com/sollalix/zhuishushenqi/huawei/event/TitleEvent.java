/*
 * Carries one title string fixed at construction; null is stored as given.
 */
package com.sollalix.zhuishushenqi.huawei.event;

public final class TitleEvent {

	private String title;

	public TitleEvent(String title) {
		this.title = title;
	}

	public final String getTitle() {
		return title;
	}
}
