/*
 * Resets both header arrows of CommonPostListActivity to point down when a popup closes. It does
 * this whichever popup was shown, undoing the upward arrow set by the show listeners.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.widget.PopupWindow;

import com.sollalix.zhuishushenqi.huawei.R;

final class SortPopupDismissListener implements PopupWindow.OnDismissListener {
    private CommonPostListActivity activity;

    SortPopupDismissListener(CommonPostListActivity activityParam) {
        this.activity = activityParam;
    }

    public final void onDismiss() {
        this.activity.sortArrowView.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.book_topic_top_arrow_down));
        this.activity.filterArrowView.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.book_topic_top_arrow_down));
    }
}
