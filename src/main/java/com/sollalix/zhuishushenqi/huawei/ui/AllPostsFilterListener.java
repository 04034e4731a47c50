/*
 * Handles a tap on the "全部" option of the post-list filter popup. It closes the popup, writes
 * filter state straight into the CommonPostListActivity's fields and starts a list refresh. It
 * then reads those fields back to log an analytics event through UserSession. The event id and its
 * parameters depend on the activity's block title and sort key.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.View;
import android.widget.PopupWindow;

import com.sollalix.zhuishushenqi.huawei.ui.post.CommonPostListActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.HashMap;
import java.util.Map;

final class AllPostsFilterListener implements View.OnClickListener {
    private PopupWindow window;
    private CommonPostListActivity activity;

    AllPostsFilterListener(CommonPostListActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public final void onClick(View v) {
        this.window.dismiss();
        // featuredOnly is cleared before the logging below, so every branch records param1 as "0".
        this.activity.featuredOnly = false;
        this.activity.filterLabel.setText("全部");
        this.activity.filterType = "all";
        // Shows the refresh view before starting the refresh.
        this.activity.refreshListView.setVisibility(View.VISIBLE);
        this.activity.refreshListView.setRefreshing();

        // For the channel named here, event "8" is logged without channel fields. Every other
        // channel logs event "11" with param3 (postType) and param4 (channel name).
        if ("综合讨论".equals(this.activity.blockTitle)) {
            // The literal is compared first, so a null blockTitle takes the else branch instead of
            // throwing.
            Map<String,String> params = new HashMap<String,String>();
            // sortKey maps to param2 as "updated" to "0", "created" to "1" and "comment-count" to
            // "3". Any other key matches no case and logs nothing. sortKey must not be null, since
            // a switch on a null String throws NullPointerException.
            switch (this.activity.sortKey) {
                case "updated":
                    params.put("param2", "0");
                    if (this.activity.featuredOnly) {
                        params.put("param1", "1");
                    } else {
                        params.put("param1", "0");
                    }
                    // The user id is fetched at the moment of logging, and the fourth argument is
                    // null in every logEvent call of this listener.
                    UserSession.logEvent(this.activity, "8", UserSession.getUserId(), null, params);
                    break;
                case "created":
                    params.put("param2", "1");
                    if (this.activity.featuredOnly) {
                        params.put("param1", "1");
                    } else {
                        params.put("param1", "0");
                    }
                    UserSession.logEvent(this.activity, "8", UserSession.getUserId(), null, params);
                    break;
                case "comment-count":
                    params.put("param2", "3");
                    if (this.activity.featuredOnly) {
                        params.put("param1", "1");
                    } else {
                        params.put("param1", "0");
                    }
                    UserSession.logEvent(this.activity, "8", UserSession.getUserId(), null, params);
                    break;
            }

        } else {
            Map<String,String> params = new HashMap<String,String>();
            // Same sortKey mapping and null rule as the branch above.
            switch (this.activity.sortKey) {
                case "updated":
                    params.put("param2", "0");
                    if (this.activity.featuredOnly) {
                        params.put("param1", "1");
                    } else {
                        params.put("param1", "0");
                    }
                    // Example: sortKey "created" in any other block gives param1 "0", param2 "1",
                    // param3 set to postType and param4 set to blockTitle, logged as event "11".
                    params.put("param3", this.activity.postType);
                    // In this branch blockTitle may be null, and HashMap accepts a null value
                    // here.
                    params.put("param4", this.activity.blockTitle);
                    UserSession.logEvent(this.activity, "11", UserSession.getUserId(), null, params);
                    break;
                case "created":
                    params.put("param2", "1");
                    if (this.activity.featuredOnly) {
                        params.put("param1", "1");
                    } else {
                        params.put("param1", "0");
                    }
                    params.put("param3", this.activity.postType);
                    params.put("param4", this.activity.blockTitle);
                    UserSession.logEvent(this.activity, "11", UserSession.getUserId(), null, params);
                    break;
                case "comment-count":
                    params.put("param2", "3");
                    if (this.activity.featuredOnly) {
                        params.put("param1", "1");
                    } else {
                        params.put("param1", "0");
                    }
                    params.put("param3", this.activity.postType);
                    params.put("param4", this.activity.blockTitle);
                    UserSession.logEvent(this.activity, "11", UserSession.getUserId(), null, params);
                    break;
            }

        }
    }
}
