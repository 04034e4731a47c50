/*
 * Holds an ok flag and an array of MysteryBookRoot entries, each pairing a MysteryBook with a
 * MysteryToc.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class MysteryBookList {
	private boolean ok;
	private MysteryBookRoot[] books;

	/**
	 * An inner, non-static class, so each instance needs an enclosing MysteryBookList, e.g.
	 * list.new MysteryBookRoot().
	 */
	public class MysteryBookRoot {

		private MysteryBook book;
		private MysteryToc toc;

		public MysteryBook getBook() {
			return book;
		}

		public void setBook(MysteryBook book) {
			this.book = book;
		}

		public MysteryToc getToc() {
			return toc;
		}

		public void setToc(MysteryToc toc) {
			this.toc = toc;
		}

	}

	public boolean isOk() {
		return ok;
	}

	public void setOk(boolean ok) {
		this.ok = ok;
	}

	public MysteryBookRoot[] getBooks() {
		return books;
	}

	public void setBooks(MysteryBookRoot[] books) {
		this.books = books;
	}
}
