/*
 * Applies the default sort on CommonPostListActivity from the sort popup. It closes the popup,
 * sets the label and sortKey to updated, shows and refreshes the list, then records a tracking
 * event for two specific block titles.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;
import android.widget.PopupWindow;

import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.HashMap;

final class SortByDefaultClickListener implements View.OnClickListener {
    private CommonPostListActivity activity;
    private PopupWindow popupWindow;

    SortByDefaultClickListener(CommonPostListActivity activityParam, PopupWindow window) {
        this.activity = activityParam;
        this.popupWindow = window;
    }

    public final void onClick(View view) {
        this.popupWindow.dismiss();
        this.activity.sortLabelView.setText("默认排序");
        // sortKey is assigned before setRefreshing, so any reload this starts uses the new key.
        this.activity.sortKey = "updated";
        this.activity.refreshListView.setVisibility(View.VISIBLE);
        this.activity.refreshListView.setRefreshing();
        // param2 is 0 for this sort and 1 in SortByNewestClickListener; param1 is 1 when
        // featuredOnly is set and 0 otherwise.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("param2", "0");
        // Only two block titles are tracked: the first sends event id 8 and the second sends event
        // id 11. Any other title, including a null one, sends no event. For example, the first
        // title with featuredOnly false sends event 8 with param1 0 and param2 0.
        if ("综合讨论".equals(this.activity.blockTitle)) {
            if (this.activity.featuredOnly) {
                hashMap.put("param1", "1");
                UserSession.trackEvent(this.activity, "8", UserSession.getTrackingValue(), null, hashMap);
                return;
            }
            hashMap.put("param1", "0");
            UserSession.trackEvent(this.activity, "8", UserSession.getTrackingValue(), null, hashMap);
        } else if ("电子竞技".equals(this.activity.blockTitle)) {
            if (this.activity.featuredOnly) {
                hashMap.put("param1", "1");
                UserSession.trackEvent(this.activity, "11", UserSession.getTrackingValue(), null, hashMap);
                return;
            }
            hashMap.put("param1", "0");
            UserSession.trackEvent(this.activity, "11", UserSession.getTrackingValue(), null, hashMap);
        }
    }
}
