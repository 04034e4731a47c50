/*
 * Selects category 12 through the activity when clicked, then reports an analytics event that
 * combines that category's label with the current sort order. The activity's selectCategory
 * receives the popup. Afterwards, sortType and filtered are read from the activity to fill param3
 * and param1, while param2 is always the fixed label for index 12.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;
import android.widget.PopupWindow;

import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.HashMap;

/**
 * Holds the activity and popup given at construction. onClick passes the popup on to
 * selectCategory rather than dismissing it here.
 */
final class SortStatClickListener implements View.OnClickListener {
  private PopupWindow popupWindow;
  private ReviewListActivity activity;

  SortStatClickListener(ReviewListActivity activity, PopupWindow popupWindow) {
    this.activity = activity;
    this.popupWindow = popupWindow;
  }

  public final void onClick(View view) {
    // Runs before the event is built, so the event reads sortType and filtered as they are after
    // selectCategory returns.
    this.activity.selectCategory(this.popupWindow, 12);
    // Report the selected category together with the current sort order
    HashMap<String, String> params = new HashMap<>();
    params.put("param2", "耽美同人");
    // A switch on a String throws NullPointerException if sortType is null, and a value outside
    // the four cases reaches default and sends nothing. For example, sortType "helpful" with
    // filtered true sends param3 "2" and param1 "1".
    switch (activity.sortType) {
      default:
        break;
      case "created":
        params.put("param3", "1");
        if (activity.filtered) {
          params.put("param1", "1");
          UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
        } else {
          params.put("param1", "0");
          UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
        }
        break;
      case "helpful":
        params.put("param3", "2");
        if (activity.filtered) {
          params.put("param1", "1");
          UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
        } else {
          params.put("param1", "0");
          UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
        }
        break;
      case "updated":
        params.put("param3", "0");
        if (activity.filtered) {
          params.put("param1", "1");
          UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
        } else {
          params.put("param1", "0");
          UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
        }
        break;
      case "comment-count":
        params.put("param3", "3");
        if (activity.filtered) {
          params.put("param1", "1");
          UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
        } else {
          params.put("param1", "0");
          UserSession.trackEvent(this.activity, "10", UserSession.getEventLabel(), null, params);
        }
        break;
    }
  }
}
