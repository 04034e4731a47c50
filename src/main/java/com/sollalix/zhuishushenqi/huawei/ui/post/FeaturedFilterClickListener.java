/*
 * Switches the post list to its "精品" filter when that popup option is tapped. It closes the popup,
 * sets the shared filter fields, starts the pull-to-refresh reload and logs an analytics event.
 * The filter type stays "all"; the featuredOnly flag is what sets this choice apart from the "全部"
 * option.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;
import android.widget.PopupWindow;

import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.HashMap;

final class FeaturedFilterClickListener implements View.OnClickListener {
	private CommonPostListActivity activity;
	private PopupWindow popupWindow;

	FeaturedFilterClickListener(CommonPostListActivity activity,
			PopupWindow popupWindow) {
		this.activity = activity;
		this.popupWindow = popupWindow;
	}

	@Override
	public final void onClick(View view) {
		popupWindow.dismiss();
		// This is set before logging, so every branch below records param1 as "1".
		activity.featuredOnly = true;
		activity.filterLabel.setText("精品");
		activity.filterType = "all";
		activity.refreshListView.setVisibility(View.VISIBLE);
		activity.refreshListView.setRefreshing();
    HashMap<String, String> param = new HashMap<>();
    // Only the "综合讨论" block (event "8") and the "电子竞技" block (event "11") log anything. Other
    // blocks reload without an event, and neither event here carries param3 or param4.
    if ("综合讨论".equals(activity.blockTitle)) {
      // param2 encodes the sort key: "updated" is "0", "created" is "1" and "comment-count" is
      // "3". For example, this filter with "comment-count" logs param1 "1" and param2 "3".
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
    } else if ("电子竞技".equals(activity.blockTitle)) {
      switch (activity.sortKey) {
        case "updated":
          param.put("param2", "0");
          if (activity.featuredOnly) {
            param.put("param1", "1");
          } else {
            param.put("param1", "0");
          }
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
          UserSession.logEvent(this.activity, "11",
              UserSession.getChannel(), null, param);
          break;
      }
    }
	}
}
