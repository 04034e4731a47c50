/*
 * Opens the category popup below the tapped view and turns the category arrow up. The popup is
 * built with false, where the sort menu passes true. GirlTopicListPopupDismissListener turns the
 * arrow back down when the popup closes.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.R;

final class GirlTopicListCategoryMenuClickListener implements View.OnClickListener {
	private GirlTopicListActivity activity;

	GirlTopicListCategoryMenuClickListener(GirlTopicListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		GirlTopicListActivity.buildPopupWindow(activity, false).showAsDropDown(
				view);
		activity.categoryArrow.setImageDrawable(activity.getResources()
				.getDrawable(R.drawable.book_topic_top_arrow_up));
	}
}
