/*
 * Handles the "精品" choice in GirlTopicListActivity's filter popup. It is the same as the
 * all-filter handler except that distillate becomes true; filterType stays "all" in both.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;
import android.widget.PopupWindow;

final class GirlTopicEssenceFilterClickListener implements View.OnClickListener {
    private GirlTopicListActivity activity;
    private PopupWindow popupWindow;

    GirlTopicEssenceFilterClickListener(GirlTopicListActivity activity, PopupWindow window) {
        this.activity = activity;
        this.popupWindow = window;
    }

    @Override
    public final void onClick(View v) {
        popupWindow.dismiss();
        activity.distillate = true;
        activity.filterTextView.setText("精品");
        activity.filterType = "all";
        // The refresh is started after the fields are written, so it begins with distillate
        // already true.
        activity.refreshListView.setRefreshing();
    }
}
