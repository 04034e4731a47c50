/*
 * Handles the creation-time option of the sort popup. It closes the popup, shows the matching
 * label, stores sortKey "created" and starts a list refresh.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;
import android.widget.PopupWindow;

import com.sollalix.zhuishushenqi.huawei.R;

final class GirlTopicListSortCreatedClickListener implements View.OnClickListener {
	private GirlTopicListActivity activity;
	private PopupWindow popupWindow;

	GirlTopicListSortCreatedClickListener(GirlTopicListActivity activity,
			PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override
	public final void onClick(View view) {
		popupWindow.dismiss();
		activity.sortLabel.setText(R.string.post_sort_create);
		activity.sortKey = "created";
		// Entering the refreshing state leads to a reload that reads the sortKey just stored.
		activity.refreshListView.setRefreshing();
	}
}
