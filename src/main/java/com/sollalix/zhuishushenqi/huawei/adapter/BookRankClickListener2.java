/*
 * Posts a RankEvent to the shared event bus when a rank row is tapped. The event carries the row's
 * summary and whether the adapter reports that position as male. The male flag is looked up from
 * the stored position at click time, not when the listener is built.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.event.BusProvider;
import com.sollalix.zhuishushenqi.huawei.event.RankEvent;
import com.sollalix.zhuishushenqi.huawei.model.BookRankSummary;

final class BookRankClickListener2 implements View.OnClickListener {
	private BookRankAdapter adapter;
	private int position;
	private BookRankSummary summary;

	BookRankClickListener2(BookRankAdapter bookRankAdapter, BookRankSummary bookRankSummary, int position) {
		this.adapter = bookRankAdapter;
		this.summary = bookRankSummary;
		this.position = position;
	}

	@Override
	public final void onClick(View paramView) {
		BusProvider.getInstance().post(new RankEvent(this.summary, this.adapter.isMale(this.position)));
	}
}
