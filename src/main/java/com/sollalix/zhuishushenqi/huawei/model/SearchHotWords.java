/*
 * Holds an ok flag and a list of hot search words. Each word entry carries the word text and three
 * int counters or markers, each with a plain getter and setter.
 */
package com.sollalix.zhuishushenqi.huawei.model;

import java.util.List;

public class SearchHotWords {

	private boolean ok;
	/**
	 * The list is only stored and returned; it stays null until set.
	 */
	private List<SearchHotWordsBean> searchHotWords;

	public boolean isOk() {
		return ok;
	}

	public void setOk(boolean ok) {
		this.ok = ok;
	}

	public List<SearchHotWordsBean> getSearchHotWords() {
		return searchHotWords;
	}

	public void setSearchHotWords(List<SearchHotWordsBean> searchHotWords) {
		this.searchHotWords = searchHotWords;
	}

	public static class SearchHotWordsBean {

		private int times;
		/**
		 * isNew and soaring are ints, not booleans, so callers compare numbers rather than test a
		 * flag.
		 */
		private int isNew;
		private int soaring;
		private String word;

		public String getWord() {
			return word;
		}

		public void setWord(String word) {
			this.word = word;
		}

		public int getTimes() {
			return times;
		}

		public void setTimes(int times) {
			this.times = times;
		}

		public int getIsNew() {
			return isNew;
		}

		public void setIsNew(int isNew) {
			this.isNew = isNew;
		}

		public int getSoaring() {
			return soaring;
		}

		public void setSoaring(int soaring) {
			this.soaring = soaring;
		}
	}
}
