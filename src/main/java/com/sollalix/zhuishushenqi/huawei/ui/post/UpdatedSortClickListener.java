/*
 * Restores the default, update-time ordering of the review list when its menu item is clicked,
 * then sends one analytics event. onClick dismisses the popup, writes the activity's sortLabel and
 * sortType, starts refreshListView, and reads category and filtered to fill the event map. Each
 * event sent carries param3 "0", a param2 label chosen by matching category against the categories
 * array, and param1 taken from filtered.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;
import android.widget.PopupWindow;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.HashMap;

/**
 * Bound at construction to a single activity and popup; both are dereferenced in onClick without
 * null checks.
 */
final class UpdatedSortClickListener implements View.OnClickListener {
  private PopupWindow popupWindow;
  private ReviewListActivity activity;

  UpdatedSortClickListener(ReviewListActivity activity, PopupWindow popupWindow) {
    this.activity = activity;
    this.popupWindow = popupWindow;
  }

  /**
   * The popup, label, sort type and refresh steps always run. The tracking call depends on
   * category equalling one of categories[0] to categories[12], checked in order, and nothing is
   * sent when there is no match. category must be non-null for equals.
   */
  public final void onClick(View view) {
    this.popupWindow.dismiss();
    // The default label goes with the "updated" sort type set next, so picking this item resets
    // both together.
    this.activity.sortLabel.setText(R.string.post_sort_default);
    // Assigned before setRefreshing, so the refresh sees the new value if it reads sortType.
    // SortStatClickListener maps "updated" to param3 "0".
    this.activity.sortType = "updated";
    this.activity.refreshListView.setRefreshing();
    // Report the new sort order together with the current category
    HashMap<String, String> params = new HashMap<>();
    // Code 0 marks the updated order; created uses 1, helpful 2 and comment-count 3.
    params.put("param3", "0");
    // param2 comes from the branch's literal label, so categories[i] and the label written beside
    // it must stay paired. A category equal to categories[2] reports the third label.
    if (this.activity.category.equals(ReviewListActivity.categories[0])) {
      params.put("param2", "全部类型");
      // param1 is "1" when filtered is true and "0" otherwise; each arm then makes the same call
      // with the completed map.
      if (activity.filtered) {
        params.put("param1", "1");
        // Every branch sends the event id "10" with the label from getEventLabel(), so the map
        // alone carries the sort, category and filter details.
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      } else {
        params.put("param1", "0");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      }
    }
    else if (this.activity.category.equals(ReviewListActivity.categories[1])) {
      params.put("param2", "玄幻奇幻");
      if (activity.filtered) {
        params.put("param1", "1");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      } else {
        params.put("param1", "0");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      }
    }
    else if (this.activity.category.equals(ReviewListActivity.categories[2])) {
      params.put("param2", "武侠仙侠");
      if (activity.filtered) {
        params.put("param1", "1");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      } else {
        params.put("param1", "0");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      }
    }
    else if (this.activity.category.equals(ReviewListActivity.categories[3])) {
      params.put("param2", "都市异能");
      if (activity.filtered) {
        params.put("param1", "1");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      } else {
        params.put("param1", "0");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      }
    }
    else if (this.activity.category.equals(ReviewListActivity.categories[4])) {
      params.put("param2", "历史军事");
      if (activity.filtered) {
        params.put("param1", "1");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      } else {
        params.put("param1", "0");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      }
    }
    else if (this.activity.category.equals(ReviewListActivity.categories[5])) {
      params.put("param2", "游戏竞技");
      if (activity.filtered) {
        params.put("param1", "1");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      } else {
        params.put("param1", "0");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      }
    }
    else if (this.activity.category.equals(ReviewListActivity.categories[6])) {
      params.put("param2", "科幻灵异");
      if (activity.filtered) {
        params.put("param1", "1");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      } else {
        params.put("param1", "0");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      }
    }
    else if (this.activity.category.equals(ReviewListActivity.categories[7])) {
      params.put("param2", "穿越架空");
      if (activity.filtered) {
        params.put("param1", "1");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      } else {
        params.put("param1", "0");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      }
    }
    else if (this.activity.category.equals(ReviewListActivity.categories[8])) {
      params.put("param2", "豪门总裁");
      if (activity.filtered) {
        params.put("param1", "1");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      } else {
        params.put("param1", "0");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      }
    }
    else if (this.activity.category.equals(ReviewListActivity.categories[9])) {
      params.put("param2", "现代言情");
      if (activity.filtered) {
        params.put("param1", "1");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      } else {
        params.put("param1", "0");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      }
    }
    else if (this.activity.category.equals(ReviewListActivity.categories[10])) {
      params.put("param2", "古代言情");
      if (activity.filtered) {
        params.put("param1", "1");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      } else {
        params.put("param1", "0");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      }
    }
    else if (this.activity.category.equals(ReviewListActivity.categories[11])) {
      params.put("param2", "幻想言情");
      if (activity.filtered) {
        params.put("param1", "1");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      } else {
        params.put("param1", "0");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      }
    }
    else if (this.activity.category.equals(ReviewListActivity.categories[12])) {
      // Index 12 is the final branch. It matches the category SortStatClickListener selects and
      // the label it reports.
      params.put("param2", "耽美同人");
      if (activity.filtered) {
        params.put("param1", "1");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      } else {
        params.put("param1", "0");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      }
    }
  }
}
