/*
 * Resets both the sort and filter arrow icons to point down whenever a popup closes, undoing the
 * upward arrow set by the sort menu click listeners. Both icons are reset because the dismiss
 * callback does not say which menu opened the popup.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.widget.PopupWindow;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.ui.post.CommonPostListActivity;

final class SortPopupDismissListener implements PopupWindow.OnDismissListener {
    private CommonPostListActivity activity;

    SortPopupDismissListener(CommonPostListActivity activity) {
        this.activity = activity;
    }

    public final void onDismiss() {
        this.activity.sortArrowView.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.book_topic_top_arrow_down));
        this.activity.filterArrowView.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.book_topic_top_arrow_down));
    }
}
