/*
 * Adds nothing to TextMessageEvent; the text goes straight to its constructor.
 */
package com.sollalix.zhuishushenqi.huawei.event;

public final class ErrorEvent extends TextMessageEvent {
	public ErrorEvent(String text) {
		super(text);
	}
}
