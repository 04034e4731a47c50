/*
 * Extends Root with two int counters, important and unimportant, and a Date for each,
 * lastReadImportantTime and lastReadUnimportantTime. Every member is a plain getter or setter, so
 * unset counts read 0 and unset dates read null.
 */
package com.sollalix.zhuishushenqi.huawei.model;

import java.util.Date;

public class NotifCountRoot extends Root {
	private int important;
	private int unimportant;
	private Date lastReadImportantTime;
	private Date lastReadUnimportantTime;

	public int getImportant() {
		return important;
	}

	public void setImportant(int important) {
		this.important = important;
	}

	public int getUnimportant() {
		return unimportant;
	}

	public void setUnimportant(int unimportant) {
		this.unimportant = unimportant;
	}

	public Date getLastReadImportantTime() {
		return lastReadImportantTime;
	}

	public void setLastReadImportantTime(Date lastReadImportantTime) {
		this.lastReadImportantTime = lastReadImportantTime;
	}

	public Date getLastReadUnimportantTime() {
		return lastReadUnimportantTime;
	}

	public void setLastReadUnimportantTime(Date lastReadUnimportantTime) {
		this.lastReadUnimportantTime = lastReadUnimportantTime;
	}

}
