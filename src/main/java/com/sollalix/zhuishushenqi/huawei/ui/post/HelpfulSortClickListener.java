/*
 * Switches the review list to helpfulness ordering when its menu item is clicked, then reports one
 * analytics event. onClick closes the popup, sets the activity's sortLabel and sortType to the
 * helpful values and starts refreshListView refreshing. It then reads the activity's category and
 * filtered fields to build the map it sends. Each event sent has param3 "2", a param2 label chosen
 * by which categories entry matches, and param1 taken from filtered.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;
import android.widget.PopupWindow;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.HashMap;

/**
 * Keeps the activity and popup passed to the constructor; onClick uses both without null checks.
 */
final class HelpfulSortClickListener implements View.OnClickListener {
  private PopupWindow popupWindow;
  private ReviewListActivity activity;

  HelpfulSortClickListener(ReviewListActivity activity, PopupWindow popupWindow) {
    this.activity = activity;
    this.popupWindow = popupWindow;
  }

  /**
   * The UI steps always run. The event is sent only when category equals one of categories[0..12],
   * tested in index order; otherwise the method ends with the map unsent. A null category throws
   * at the first equals.
   */
  public final void onClick(View view) {
    this.popupWindow.dismiss();
    this.activity.sortLabel.setText(R.string.post_sort_useful);
    // Set before the refresh starts, so the activity already holds "helpful" during it.
    // SortStatClickListener maps this string to param3 "2".
    this.activity.sortType = "helpful";
    this.activity.refreshListView.setRefreshing();
    // Report the new sort order together with the current category
    HashMap<String, String> params = new HashMap<>();
    // Put ahead of the chain so every branch's event carries the helpful code without repeating
    // it.
    params.put("param3", "2");
    // param2 is the label hard-coded beside each index, not the activity's own category string. A
    // category equal to categories[1] reports the label on the line after the next test.
    if (this.activity.category.equals(ReviewListActivity.categories[0])) {
      params.put("param2", "全部类型");
      // The filter state becomes param1: true gives "1" and false gives "0". Both arms make the
      // same tracking call once the map is complete.
      if (this.activity.filtered) {
        params.put("param1", "1");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      } else {
        params.put("param1", "0");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      }
    }
    else if (this.activity.category.equals(ReviewListActivity.categories[1])) {
      params.put("param2", "玄幻奇幻");
      if (this.activity.filtered) {
        params.put("param1", "1");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      } else {
        params.put("param1", "0");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      }
    }
    else if (this.activity.category.equals(ReviewListActivity.categories[2])) {
      params.put("param2", "武侠仙侠");
      if (this.activity.filtered) {
        params.put("param1", "1");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      } else {
        params.put("param1", "0");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      }
    }
    else if (this.activity.category.equals(ReviewListActivity.categories[3])) {
      params.put("param2", "都市异能");
      if (this.activity.filtered) {
        params.put("param1", "1");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      } else {
        params.put("param1", "0");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      }
    }
    else if (this.activity.category.equals(ReviewListActivity.categories[4])) {
      params.put("param2", "历史军事");
      if (this.activity.filtered) {
        params.put("param1", "1");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      } else {
        params.put("param1", "0");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      }
    }
    else if (this.activity.category.equals(ReviewListActivity.categories[5])) {
      params.put("param2", "游戏竞技");
      if (this.activity.filtered) {
        params.put("param1", "1");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      } else {
        params.put("param1", "0");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      }
    }
    else if (this.activity.category.equals(ReviewListActivity.categories[6])) {
      params.put("param2", "科幻灵异");
      if (this.activity.filtered) {
        params.put("param1", "1");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      } else {
        params.put("param1", "0");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      }
    }
    else if (this.activity.category.equals(ReviewListActivity.categories[7])) {
      params.put("param2", "穿越架空");
      if (this.activity.filtered) {
        params.put("param1", "1");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      } else {
        params.put("param1", "0");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      }
    }
    else if (this.activity.category.equals(ReviewListActivity.categories[8])) {
      params.put("param2", "豪门总裁");
      if (this.activity.filtered) {
        params.put("param1", "1");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      } else {
        params.put("param1", "0");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      }
    }
    else if (this.activity.category.equals(ReviewListActivity.categories[9])) {
      params.put("param2", "现代言情");
      if (this.activity.filtered) {
        params.put("param1", "1");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      } else {
        params.put("param1", "0");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      }
    }
    else if (this.activity.category.equals(ReviewListActivity.categories[10])) {
      params.put("param2", "古代言情");
      if (this.activity.filtered) {
        params.put("param1", "1");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      } else {
        params.put("param1", "0");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      }
    }
    else if (this.activity.category.equals(ReviewListActivity.categories[11])) {
      params.put("param2", "幻想言情");
      if (this.activity.filtered) {
        params.put("param1", "1");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      } else {
        params.put("param1", "0");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      }
    }
    else if (this.activity.category.equals(ReviewListActivity.categories[12])) {
      // This is the last label in the chain; a category past index 12 never reaches trackEvent.
      params.put("param2", "耽美同人");
      if (this.activity.filtered) {
        params.put("param1", "1");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      } else {
        params.put("param1", "0");
        UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
      }
    }
  }
}
