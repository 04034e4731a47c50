/*
 * Handles the "精品" option of the post-list filter popup by switching the CommonPostListActivity to
 * featured posts, refreshing the list and logging the choice through UserSession. State flows one
 * way: the listener writes the activity's fields and then reads them back to build the log
 * parameters. Only the two block titles matched below produce a log event.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.View;
import android.widget.PopupWindow;

import com.sollalix.zhuishushenqi.huawei.ui.post.CommonPostListActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.HashMap;
import java.util.Map;

/**
 * Click handler for the featured filter option. It sets featuredOnly, updates the label and value,
 * starts a refresh, then logs the choice.
 */
final class FeaturedPostsFilterListener implements View.OnClickListener {
    private PopupWindow window;
    private CommonPostListActivity activity;

    FeaturedPostsFilterListener(CommonPostListActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public final void onClick(View v) {
        this.window.dismiss();
        // Set before logging, so every branch below records param1 as "1".
        this.activity.featuredOnly = true;
        this.activity.filterLabel.setText("精品");
        // filterType is "all" here too; only featuredOnly and the label differ from
        // AllPostsFilterListener.
        this.activity.filterType = "all";
        this.activity.refreshListView.setVisibility(View.VISIBLE);
        this.activity.refreshListView.setRefreshing();

        // The literal is compared first, so a null blockTitle skips both branches, logs nothing
        // and does not throw.
        if ("综合讨论".equals(this.activity.blockTitle)) {
            Map<String,String> params = new HashMap<String,String>();
            // sortKey maps to param2 exactly as in AllPostsFilterListener: "updated" to "0",
            // "created" to "1", "comment-count" to "3". Other keys log nothing, and a null sortKey
            // throws NullPointerException at the switch.
            switch (this.activity.sortKey) {
                case "updated":
                    params.put("param2", "0");
                    if (this.activity.featuredOnly) {
                        params.put("param1", "1");
                    } else {
                        params.put("param1", "0");
                    }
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

        } else if ("电子竞技".equals(this.activity.blockTitle)) {
            Map<String,String> params = new HashMap<String,String>();
            switch (this.activity.sortKey) {
                case "updated":
                    params.put("param2", "0");
                    if (this.activity.featuredOnly) {
                        params.put("param1", "1");
                    } else {
                        params.put("param1", "0");
                    }
                    // Example: sortKey "updated" here logs event "11" with param1 "1" and param2
                    // "0".
                    UserSession.logEvent(this.activity, "11", UserSession.getUserId(), null, params);
                    break;
                case "created":
                    params.put("param2", "1");
                    if (this.activity.featuredOnly) {
                        params.put("param1", "1");
                    } else {
                        params.put("param1", "0");
                    }
                    UserSession.logEvent(this.activity, "11", UserSession.getUserId(), null, params);
                    break;
                case "comment-count":
                    params.put("param2", "3");
                    if (this.activity.featuredOnly) {
                        params.put("param1", "1");
                    } else {
                        params.put("param1", "0");
                    }
                    UserSession.logEvent(this.activity, "11", UserSession.getUserId(), null, params);
                    break;
            }
        }

    }
}
