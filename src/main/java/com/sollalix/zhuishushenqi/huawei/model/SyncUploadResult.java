/*
 * Extends TokenCode with a success flag and a bookshelf-updated string, which stay false and null
 * until set.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class SyncUploadResult extends TokenCode{

	private String bookshelfUpdated;

	private boolean ok;

	public String getBookshelfUpdated() {
		return bookshelfUpdated;
	}

	public void setBookshelfUpdated(String bookshelfUpdated) {
		this.bookshelfUpdated = bookshelfUpdated;
	}

	public boolean isOk() {
		return ok;
	}

	public void setOk(boolean ok) {
		this.ok = ok;
	}
	
	
}
