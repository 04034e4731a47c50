/*
 * Positive-button handler of the reading history delete dialog. It carries the long-pressed row
 * view, its history entry and its list position, and passes them with the activity reached through
 * the parent listener to ReadHistoryActivity.startDeleteAnimation.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.DialogInterface;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.db.ReadHistory.ReadHistoryInfo;

final class ReadHistoryDeleteConfirmListener implements DialogInterface.OnClickListener {
	private View view;
	private ReadHistoryInfo info;
	private int position;
	/**
	 * Held only to reach the parent listener's package-visible activity field.
	 */
	private ReadHistoryItemLongClickListener parent;

	ReadHistoryDeleteConfirmListener(ReadHistoryItemLongClickListener parent,
			View view, ReadHistoryInfo info, int position) {
		this.parent = parent;
		this.view = view;
		this.info = info;
		this.position = position;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		ReadHistoryActivity.startDeleteAnimation(parent.activity, view, info, position);
	}
}
