package com.sollalix.zhuishushenqi.huawei.event;

import com.sollalix.zhuishushenqi.huawei.db.AudioRecord;

public final class AudioStateEvent {
	private int state;

	private AudioRecord record;

	// The argument is ignored; the state is always set to 1.
	public final void markReady(int paramInt) {
		this.state = 1;
	}

	public final boolean isReady() {
		return 1 == this.state;
	}

	public final AudioRecord getRecord() {
		return this.record;
	}

	public final void setRecord(AudioRecord paramAudioRecord) {
		this.record = paramAudioRecord;
	}
}
