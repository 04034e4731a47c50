package com.sollalix.zhuishushenqi.huawei.event;

public final class ModeEvent {

	private int mode = 1;

	// The argument is ignored; the mode stays 1.
	public ModeEvent(int mode) {
	}

	public final int getMode() {
		return mode;
	}
}
