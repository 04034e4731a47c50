/*
 * Finishes deleting one reading history entry once its removal animation ends. The entry's book id
 * selects the row to delete from the ReadHistoryInfo table, the item at the stored position is
 * removed from the activity's list, and the adapter is refreshed. The start and repeat callbacks
 * do nothing.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.view.animation.Animation;

import com.sollalix.zhuishushenqi.huawei.db.ReadHistory.ReadHistoryDbManager;
import com.sollalix.zhuishushenqi.huawei.db.ReadHistory.ReadHistoryInfo;
import com.sollalix.zhuishushenqi.huawei.db.helper.DatabaseManager;

final class ReadHistoryDeleteAnimationListener implements Animation.AnimationListener {
	private ReadHistoryActivity activity;
	private ReadHistoryInfo info;
	/**
	 * Index in activity.histories captured when the delete was requested; it must still point at
	 * the same entry when the animation ends.
	 */
	private int position;

	ReadHistoryDeleteAnimationListener(ReadHistoryActivity activity, 
			ReadHistoryInfo info, int position) {
		this.activity = activity;
		this.info = info;
		this.position = position;
	}

	@Override
	public final void onAnimationEnd(final Animation animation) {
		ReadHistoryDbManager.getInstance();
		String[] args = {this.info.getBook_Id()};
		// The where clause matches on Book_Id, so every stored row with that book id is deleted,
		// not only the one shown.
		DatabaseManager.getInstance().delete("ReadHistoryInfo", "Book_Id=?", args);
		// remove(int) drops by index, and the in-memory list is updated separately from the
		// database.
		activity.histories.remove(this.position);
		activity.adapter.notifyDataSetChanged();
		animation.cancel();
	}

	@Override
	public final void onAnimationRepeat(final Animation animation) {}
	@Override
	public final void onAnimationStart(final Animation animation) {}
}
