/*
 * On a long press in the reading history list, shows a dialog titled with the book name whose
 * single positive button hands the row view, entry and position to
 * ReadHistoryDeleteConfirmListener.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.sollalix.zhuishushenqi.huawei.db.ReadHistory.ReadHistoryInfo;

final class ReadHistoryItemLongClickListener implements AdapterView.OnItemLongClickListener {
	/**
	 * Package-visible so the confirm listener can reach the activity.
	 */
	final ReadHistoryActivity activity;

	ReadHistoryItemLongClickListener(ReadHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		final ReadHistoryInfo history = (ReadHistoryInfo) this.activity.adapter.getItem(position);
		AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.context);
		builder.setTitle(history.getBook_Name());
		builder.setPositiveButton("删除", new ReadHistoryDeleteConfirmListener(this, view, history, position));
		builder.create().show();
		// Returning true consumes the long press, so the list does not also deliver a normal item
		// click for it.
		return true;
	}
}
