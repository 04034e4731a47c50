/*
 * Item click handler for AddReviewActivity's book list that records the chosen book's id and
 * highlights the row.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;
import android.widget.AdapterView;

import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;

final class ReviewBookItemClickListener implements
		AdapterView.OnItemClickListener {
	ReviewBookItemClickListener(AddReviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int iPosition, long id) {
		activity.bookId = ((BookReadRecord) activity.bookAdapter.getItem(iPosition)).getBookId();
		activity.bookAdapter.setSelectedPosition(iPosition);
		// notifyDataSetChanged redraws the rows so the selection highlight moves to the clicked
		// one.
		activity.bookAdapter.notifyDataSetChanged();
	}

	private AddReviewActivity activity;
}
