/*
 * Opens the filter popup below the clicked view and turns the given arrow icon to point up.
 * SortPopupDismissListener turns it back down when a popup it is attached to closes.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;
import android.widget.ImageView;

import com.sollalix.zhuishushenqi.huawei.R;

final class FilterPopupShowListener implements View.OnClickListener {
    private CommonPostListActivity activity;
    private ImageView arrowView;

    FilterPopupShowListener(CommonPostListActivity activityParam, ImageView view) {
        this.activity = activityParam;
        this.arrowView = view;
    }

    public final void onClick(View view) {
        // This listener passes 1 to createPopupWindow, while SortPopupShowListener passes 0. The
        // popup is anchored 1 pixel below the clicked view.
        this.activity.createPopupWindow(1).showAsDropDown(view, 0, 1);
        this.arrowView.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.book_topic_top_arrow_up));
    }
}
