/*
 * Pairs a BookRankSummary with a boolean flag, both fixed at construction; the summary is stored
 * as given, so it may be null.
 */
package com.sollalix.zhuishushenqi.huawei.event;

import com.sollalix.zhuishushenqi.huawei.model.BookRankSummary;

public final class RankEvent {

	private BookRankSummary summary;

	private boolean flag;

	public final boolean isFlag() {
		return flag;
	}

	public RankEvent(BookRankSummary summary, boolean flag) {
		this.summary = summary;
		this.flag = flag;
	}

	public final BookRankSummary getSummary() {
		return summary;
	}
}
