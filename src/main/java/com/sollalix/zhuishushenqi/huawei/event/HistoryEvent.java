/*
 * Holds an AudioReaderHistoryRecord that stays null until setHistory is called; the record is
 * stored and returned by reference.
 */
package com.sollalix.zhuishushenqi.huawei.event;

import com.sollalix.zhuishushenqi.huawei.db.AudioReaderHistoryRecord;

public final class HistoryEvent {

	private AudioReaderHistoryRecord history;

	public final AudioReaderHistoryRecord getHistory() {
		return history;
	}

	public final void setHistory(AudioReaderHistoryRecord history) {
		this.history = history;
	}

}
