/*
 * Holds two strings, an _id and a book value, exposed through plain getters and setters.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class MysteryToc {
	private String book;
	private String _id;

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public String getBook() {
		return book;
	}

	public void setBook(String book) {
		this.book = book;
	}

}
