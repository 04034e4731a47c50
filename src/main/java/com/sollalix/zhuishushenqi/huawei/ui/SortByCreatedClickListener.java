/*
 * Applies the created sort chosen from the sort popup. It closes the popup, clears the sort label,
 * sets sortKey to created and starts a pull-to-refresh so the post list reloads under the new key.
 * It then builds an analytics params map for the choice.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.View;
import android.widget.PopupWindow;

import com.sollalix.zhuishushenqi.huawei.ui.post.CommonPostListActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.HashMap;

final class SortByCreatedClickListener implements View.OnClickListener {
    private CommonPostListActivity activity;
    private PopupWindow window;

    SortByCreatedClickListener(CommonPostListActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }

    public final void onClick(View v) {
        // Closing the popup first lets SortPopupDismissListener reset both arrow icons.
        this.window.dismiss();
        this.activity.sortLabelView.setText("");
        // sortKey is set before setRefreshing, so any reload that reads sortKey afterward, such as
        // CommonPostReloadRunnable's, uses the new key.
        this.activity.sortKey = "created";
        this.activity.refreshListView.setVisibility(View.VISIBLE);
        this.activity.refreshListView.setRefreshing();
        HashMap<String, String> params = new HashMap<>();
        // param2 tags this sort as 1; the updated and comment-count listeners use 0 and 3.
        params.put("param2", "1");
        if ("".equals(this.activity.blockTitle))
            if (this.activity.featuredOnly) {
                params.put("param1", "1");
                UserSession.trackEvent(this.activity, "8", UserSession.getChannel(), null, params);
            } else {
                params.put("param1", "0");
                UserSession.trackEvent(this.activity, "8", UserSession.getChannel(), null, params);
            }
        else if ("".equals(this.activity.blockTitle))
            if (this.activity.featuredOnly) {
                params.put("param1", "1");
                UserSession.trackEvent(this.activity, "11", UserSession.getChannel(), null, params);
            } else {
                params.put("param1", "0");
                UserSession.trackEvent(this.activity, "11", UserSession.getChannel(), null, params);
            }
    }
}
