/*
 * Wraps a BookReadRecord together with an enabled flag.
 */
package com.sollalix.zhuishushenqi.huawei.event;

import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;

public final class ReadRecordEvent {

	private BookReadRecord record;
	/**
	 * Starts true, and no member of this class changes it, so isEnabled always returns true.
	 */
	private boolean enabled = true;

	public ReadRecordEvent(BookReadRecord record) {
		this.record = record;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final BookReadRecord getRecord() {
		return record;
	}
}
