/*
 * Carries one boolean flag fixed at construction and read through isFlag.
 */
package com.sollalix.zhuishushenqi.huawei.event;

public final class FlagEvent {

	private boolean flag;

	public FlagEvent(boolean flag) {
		this.flag = flag;
	}

	public final boolean isFlag() {
		return flag;
	}

}
