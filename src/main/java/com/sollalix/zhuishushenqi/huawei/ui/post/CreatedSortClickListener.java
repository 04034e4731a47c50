/*
 * Switches the review list to creation-time ordering when its menu item is clicked, then sends one
 * analytics event describing the resulting state. onClick works directly on fields of the owning
 * ReviewListActivity: it writes sortLabel and sortType, starts refreshListView's refresh, then
 * reads category and filtered to fill the event map. Each event sent carries param3 "1" for this
 * order, param2 with the label tied to the matching category index, and param1 taken from
 * filtered. HelpfulSortClickListener and UpdatedSortClickListener follow the same steps with their
 * own label and param3 code.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;
import android.widget.PopupWindow;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.HashMap;

/**
 * Holds one activity and popup pair given at construction. Neither is null-checked, so both must
 * be non-null when onClick runs, because it dereferences both on its first lines.
 */
final class CreatedSortClickListener implements View.OnClickListener {
  private PopupWindow popupWindow;
  private ReviewListActivity activity;

  CreatedSortClickListener(ReviewListActivity activity, PopupWindow popupWindow) {
    this.activity = activity;
    this.popupWindow = popupWindow;
  }

  /**
   * Always runs the four UI steps, then sends at most one event. The chain tests category against
   * categories[0] through categories[12] in order, and a category equal to none of them leaves the
   * map unsent. category must be non-null, because equals is called on it.
   */
  public final void onClick(View view) {
    this.popupWindow.dismiss();
    this.activity.sortLabel.setText(R.string.post_sort_create);
    // sortType is written before setRefreshing, so anything the refresh reads from the activity
    // already sees "created". SortStatClickListener maps this same string back to param3 "1".
    this.activity.sortType = "created";
    this.activity.refreshListView.setRefreshing();
    // Report the new sort order together with the current category
    HashMap<String, String> params = new HashMap<>();
    // param3 identifies the sort order: "1" here, "2" for helpful, "0" for updated and "3" for
    // comment-count. These are the same codes SortStatClickListener sends.
    params.put("param3", "1");
    // The first match wins. param2 gets the fixed label written in that branch rather than the
    // category string; for example, a category equal to categories[0] reports the label put on the
    // next line.
    if (this.activity.category.equals(ReviewListActivity.categories[0])) {
      params.put("param2", "全部类型");
      // param1 mirrors the filtered flag, "1" when true and "0" when false. Both arms then make an
      // identical call with all three keys filled.
      if (this.activity.filtered) {
        params.put("param1", "1");
        // The event id "10" and getEventLabel() are the same in every branch, so only the map
        // tells sort, category and filter apart.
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
      // Index 12 is the last one tested. Its label matches the one SortStatClickListener sends
      // after selecting category 12, so both paths report that category alike.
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
