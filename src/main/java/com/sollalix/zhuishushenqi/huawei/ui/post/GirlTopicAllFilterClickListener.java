/*
 * Handles the "全部" choice in GirlTopicListActivity's filter popup. It closes the popup, turns off
 * distillate, sets filterType to "all" and updates the label, then starts a list refresh.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;
import android.widget.PopupWindow;

final class GirlTopicAllFilterClickListener implements View.OnClickListener {
    private GirlTopicListActivity activity;
    private PopupWindow popupWindow;

    GirlTopicAllFilterClickListener(GirlTopicListActivity activity, PopupWindow window) {
        this.activity = activity;
        this.popupWindow = window;
    }

    @Override
    public final void onClick(View v) {
        popupWindow.dismiss();
        activity.filterTextView.setText("全部");
        activity.distillate = false;
        activity.filterType = "all";
        // The refresh is started last, so the filter fields and label are already set when it
        // begins.
        activity.refreshListView.setRefreshing();
    }
}
