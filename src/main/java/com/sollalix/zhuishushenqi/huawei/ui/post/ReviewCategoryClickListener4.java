/*
 * A tap on entry 4 delegates selection to the activity, then reads the activity's live sortType
 * and filtered fields to fill the map for event "10". Besides the activity and popup references
 * from the constructor, nothing is stored.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;
import android.widget.PopupWindow;

import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.HashMap;

/**
 * Handles a tap on category entry 4 of the review popup. It passes the popup and index 4 to
 * ReviewListActivity.selectCategory, then logs event "10" with the category, sort order and filter
 * state.
 */
final class ReviewCategoryClickListener4 implements View.OnClickListener {

   /**
    * Consulted on each click, not snapshotted, so the log reflects the sort order and filter flag
    * at tap time.
    */
   private ReviewListActivity activity;
   private PopupWindow popupWindow;

   ReviewCategoryClickListener4(ReviewListActivity activity, PopupWindow popupWindow) {
      this.activity = activity;
      this.popupWindow = popupWindow;
   }

   @Override
   public final void onClick(View view) {
      // Runs first and unconditionally, so the category still changes when the switch below logs
      // nothing.
      this.activity.selectCategory(this.popupWindow, 4);
      HashMap<String, String> params = new HashMap<>();
      params.put("param2", "历史军事");
      // param3 carries the sort order index, param1 whether the filter flag is set
      switch (this.activity.sortType) {
      // sortType must not be null; a null String in a switch throws NullPointerException after
      // this selection has run.
      case "updated":
         params.put("param3", "0");
         if (this.activity.filtered) {
            params.put("param1", "1");
            UserSession.logEvent(this.activity, "10", UserSession.getUserId(), null, params);
            return;
         }

         params.put("param1", "0");
         UserSession.logEvent(this.activity, "10", UserSession.getUserId(), null, params);
         return;
      case "created":
         params.put("param3", "1");
         if (this.activity.filtered) {
            params.put("param1", "1");
            UserSession.logEvent(this.activity, "10", UserSession.getUserId(), null, params);
            return;
         }

         params.put("param1", "0");
         UserSession.logEvent(this.activity, "10", UserSession.getUserId(), null, params);
         return;
      case "helpful":
         params.put("param3", "2");
         if (this.activity.filtered) {
            params.put("param1", "1");
            UserSession.logEvent(this.activity, "10", UserSession.getUserId(), null, params);
            return;
         }

         params.put("param1", "0");
         UserSession.logEvent(this.activity, "10", UserSession.getUserId(), null, params);
         return;
      // Example: sortType "comment-count" with filtered false gives param3 "3" and param1 "0",
      // logged once as event "10".
      case "comment-count":
         params.put("param3", "3");
         if (this.activity.filtered) {
            params.put("param1", "1");
            UserSession.logEvent(this.activity, "10", UserSession.getUserId(), null, params);
            return;
         }

         params.put("param1", "0");
         UserSession.logEvent(this.activity, "10", UserSession.getUserId(), null, params);
         return;
      // Any other sortType, such as a different spelling or case, ends here with nothing logged.
      default:
         break;
      }
   }
}
