/*
 * Carries one int code; the no-argument constructor leaves the code at 0.
 */
package com.sollalix.zhuishushenqi.huawei.event;

public final class CodeEvent {

	private int code;

	public CodeEvent() {
	}

	public CodeEvent(int code) {
		this.code = code;
	}

	public final int getCode() {
		return code;
	}
}
