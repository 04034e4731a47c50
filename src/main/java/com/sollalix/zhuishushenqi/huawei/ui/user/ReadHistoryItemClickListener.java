/*
 * Opens BookInfoActivity for the tapped reading history entry, passing the entry's book id under
 * the "book_id" extra and starting the screen from the history activity's context.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sollalix.zhuishushenqi.huawei.db.ReadHistory.ReadHistoryInfo;
import com.sollalix.zhuishushenqi.huawei.ui.BookInfoActivity;

final class ReadHistoryItemClickListener implements AdapterView.OnItemClickListener {
	private ReadHistoryActivity activity;

	ReadHistoryItemClickListener(ReadHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		// The position is used directly as an adapter index, so the list is assumed to have no
		// header rows, and the item must be a ReadHistoryInfo or the cast fails.
		ReadHistoryInfo history = (ReadHistoryInfo) activity.adapter.getItem(position);
		Intent intent = new Intent(activity.context, BookInfoActivity.class);
		intent.putExtra("book_id", history.getBook_Id());
		activity.startActivity(intent);
	}
}
