/*
 * Resets the post list's filter to "全部" when that option in the filter popup is tapped, then
 * reloads the list and logs an analytics event. The popup is closed first, and the activity's
 * shared filter fields are rewritten. The pull-to-refresh view is then put into its refreshing
 * state, which starts the reload through its refresh listener. The event id and its parameters
 * depend on the block title and the current sort key.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;
import android.widget.PopupWindow;

import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.HashMap;

final class AllFilterClickListener implements View.OnClickListener {
	private CommonPostListActivity activity;
	private PopupWindow popupWindow;

	AllFilterClickListener(CommonPostListActivity activity,
			PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override
	public final void onClick(View v) {
		popupWindow.dismiss();
		// This is cleared before logging, so every branch below records param1 as "0".
		activity.featuredOnly = false;
		activity.filterLabel.setText("全部");
		activity.filterType = "all";
		activity.refreshListView.setVisibility(View.VISIBLE);
		activity.refreshListView.setRefreshing();
		HashMap<String, String> param = new HashMap<>();
		// The "综合讨论" block logs event "8" with only param1 and param2. Every other block logs
		// event "11" and adds the post type and block title as param3 and param4.
		if ("综合讨论".equals(activity.blockTitle)) {
      // param2 encodes the sort key: "updated" gives "0", "created" gives "1" and "comment-count"
      // gives "3". Any other key logs nothing.
      switch (activity.sortKey) {
        case "updated":
          param.put("param2", "0");
          if (activity.featuredOnly) {
            param.put("param1", "1");
          } else {
            param.put("param1", "0");
          }
          UserSession.logEvent(this.activity, "8",
              UserSession.getChannel(), null, param);
          break;
        case "created":
          param.put("param2", "1");
          if (activity.featuredOnly) {
            param.put("param1", "1");
          } else {
            param.put("param1", "0");
          }
          UserSession.logEvent(this.activity, "8",
              UserSession.getChannel(), null, param);
          break;
        case "comment-count":
          param.put("param2", "3");
          if (activity.featuredOnly) {
            param.put("param1", "1");
          } else {
            param.put("param1", "0");
          }
          UserSession.logEvent(this.activity, "8",
              UserSession.getChannel(), null, param);
          break;
      }
    } else {
      // The same sort mapping applies here. For example, sortKey "created" in another block yields
      // event "11" with param1 "0", param2 "1", param3 postType and param4 blockTitle.
      switch (activity.sortKey) {
        case "updated":
          param.put("param2", "0");
          if (activity.featuredOnly) {
            param.put("param1", "1");
          } else {
            param.put("param1", "0");
          }
          param.put("param3", activity.postType);
          param.put("param4", activity.blockTitle);
          UserSession.logEvent(this.activity, "11",
              UserSession.getChannel(), null, param);
          break;
        case "created":
          param.put("param2", "1");
          if (activity.featuredOnly) {
            param.put("param1", "1");
          } else {
            param.put("param1", "0");
          }
          param.put("param3", activity.postType);
          param.put("param4", activity.blockTitle);
          UserSession.logEvent(this.activity, "11",
              UserSession.getChannel(), null, param);
          break;
        case "comment-count":
          param.put("param2", "3");
          if (activity.featuredOnly) {
            param.put("param1", "1");
          } else {
            param.put("param1", "0");
          }
          param.put("param3", activity.postType);
          param.put("param4", activity.blockTitle);
          UserSession.logEvent(this.activity, "11",
              UserSession.getChannel(), null, param);
          break;
      }
		}

	}
}
