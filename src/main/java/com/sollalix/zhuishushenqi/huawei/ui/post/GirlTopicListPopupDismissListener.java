/*
 * Restores both header arrows to the down state whenever a popup closes, whichever menu opened it.
 * The menu click listeners flip one arrow up when they show the popup.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.widget.PopupWindow;

import com.sollalix.zhuishushenqi.huawei.R;

final class GirlTopicListPopupDismissListener implements PopupWindow.OnDismissListener {
	private GirlTopicListActivity activity;

	GirlTopicListPopupDismissListener(GirlTopicListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss() {
		activity.sortArrow.setImageDrawable(activity.getResources()
				.getDrawable(R.drawable.book_topic_top_arrow_down));
		activity.categoryArrow.setImageDrawable(activity.getResources()
				.getDrawable(R.drawable.book_topic_top_arrow_down));
	}
}
