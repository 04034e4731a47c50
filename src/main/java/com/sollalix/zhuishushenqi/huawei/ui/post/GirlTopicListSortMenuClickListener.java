/*
 * Opens the sort popup beneath the tapped view and points the sort arrow up. The popup is built
 * with true, where the category menu passes false. GirlTopicListPopupDismissListener points the
 * arrow down again on dismiss.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.R;

final class GirlTopicListSortMenuClickListener implements View.OnClickListener {
	private GirlTopicListActivity activity;

	GirlTopicListSortMenuClickListener(GirlTopicListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		GirlTopicListActivity.buildPopupWindow(activity, true).showAsDropDown(
				view);
		activity.sortArrow.setImageDrawable(activity.getResources()
				.getDrawable(R.drawable.book_topic_top_arrow_up));
	}
}
