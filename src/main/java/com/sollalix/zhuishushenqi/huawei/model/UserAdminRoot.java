/*
 * Holds two string arrays named for block and book managers plus a success flag. The arrays are
 * stored and returned by reference, so callers can change their contents.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class UserAdminRoot {

	private String[] blockManager;
	
	private String[] bookManager;
	
	private boolean ok;

	public String[] getBlockManager() {
		return blockManager;
	}

	public void setBlockManager(String[] blockManager) {
		this.blockManager = blockManager;
	}

	public String[] getBookManager() {
		return bookManager;
	}

	public void setBookManager(String[] bookManager) {
		this.bookManager = bookManager;
	}

	public boolean isOk() {
		return ok;
	}

	public void setOk(boolean ok) {
		this.ok = ok;
	}


	
	
	
}
