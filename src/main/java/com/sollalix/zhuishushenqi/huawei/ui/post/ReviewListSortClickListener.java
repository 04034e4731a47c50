/*
 * Handles a click in the review list popup by calling selectCategory with index 0, then logging
 * event "10" through UserSession with the user id and a map of the current sort and filter state.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;
import android.widget.PopupWindow;

import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.HashMap;

final class ReviewListSortClickListener implements View.OnClickListener {
    private ReviewListActivity activity;
    private PopupWindow popupWindow;

    ReviewListSortClickListener(ReviewListActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View v) {
        // selectCategory runs first and on every path, so the popup handling happens even when no
        // event is logged.
        activity.selectCategory(popupWindow, 0);
        HashMap<String, String> map = new HashMap<>();
        // param2 is the same fixed label on every path.
        map.put("param2", "全部类型");
        String sort = activity.sortType;
        int c;
        // Maps sortType to an index: "updated" is 0, "created" 1, "helpful" 2, "comment-count" 3,
        // and anything else -1. A null sortType throws NullPointerException here, since a String
        // switch calls hashCode.
        switch (sort) {
            case "updated":
                c = 0;
                break;
            case "created":
                c = 1;
                break;
            case "helpful":
                c = 2;
                break;
            case "comment-count":
                c = 3;
                break;
            default:
                c = -1;
                break;
        }
        // Each known index logs param3 as that index and param1 as "1" when filtered or "0"
        // otherwise; -1 returns without logging.
        switch (c) {
            case 0:
                map.put("param3", "0");
                // For example, sortType "helpful" with filtered false logs param3 "2", param1 "0"
                // and the fixed param2.
                if (activity.filtered) {
                    map.put("param1", "1");
                    UserSession.trackEvent(activity, "10", UserSession.getUserId(), null, map);
                    return;
                }
                map.put("param1", "0");
                UserSession.trackEvent(activity, "10", UserSession.getUserId(), null, map);
                return;
            case 1:
                map.put("param3", "1");
                if (activity.filtered) {
                    map.put("param1", "1");
                    UserSession.trackEvent(activity, "10", UserSession.getUserId(), null, map);
                    return;
                }
                map.put("param1", "0");
                UserSession.trackEvent(activity, "10", UserSession.getUserId(), null, map);
                return;
            case 2:
                map.put("param3", "2");
                if (activity.filtered) {
                    map.put("param1", "1");
                    UserSession.trackEvent(activity, "10", UserSession.getUserId(), null, map);
                    return;
                }
                map.put("param1", "0");
                UserSession.trackEvent(activity, "10", UserSession.getUserId(), null, map);
                return;
            case 3:
                map.put("param3", "3");
                if (activity.filtered) {
                    map.put("param1", "1");
                    UserSession.trackEvent(activity, "10", UserSession.getUserId(), null, map);
                    return;
                }
                map.put("param1", "0");
                UserSession.trackEvent(activity, "10", UserSession.getUserId(), null, map);
                return;
            default:
                return;
        }
    }
}
