/*
 * Carries a mutable int progress that reads 0 until setProgress is called.
 */
package com.sollalix.zhuishushenqi.huawei.event;

public final class ProgressEvent {

	private int progress;

	public final int getProgress() {
		return progress;
	}

	public final void setProgress(int progress) {
		this.progress = progress;
	}

}
