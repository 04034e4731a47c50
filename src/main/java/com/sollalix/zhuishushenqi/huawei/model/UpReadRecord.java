/*
 * Holds a success flag and a reading-record update time as a java.util.Date. The getter and setter
 * hand over the same mutable Date reference.
 */
package com.sollalix.zhuishushenqi.huawei.model;

import java.util.Date;

public class UpReadRecord {

	private boolean ok;
	
	private Date recordUpdated;

	public boolean isOk() {
		return ok;
	}

	public void setOk(boolean ok) {
		this.ok = ok;
	}

	public Date getRecordUpdated() {
		return recordUpdated;
	}

	public void setRecordUpdated(Date recordUpdated) {
		this.recordUpdated = recordUpdated;
	}
	
	
}
