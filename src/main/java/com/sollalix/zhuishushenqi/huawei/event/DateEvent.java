/*
 * Wraps the Date reference it is given; the no-argument constructor leaves it null.
 */
package com.sollalix.zhuishushenqi.huawei.event;

import java.util.Date;

public final class DateEvent {

	private Date date;

	public DateEvent() {
	}

	public DateEvent(Date date) {
		this.date = date;
	}

	public final Date getDate() {
		return date;
	}
}
