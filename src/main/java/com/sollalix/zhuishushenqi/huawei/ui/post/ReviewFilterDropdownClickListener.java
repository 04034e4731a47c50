/*
 * Opens the activity's popup 0 under the tapped view and switches the activity's arrow icon to its
 * up-facing drawable.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;
import android.widget.PopupWindow;

import com.sollalix.zhuishushenqi.huawei.R;

final class ReviewFilterDropdownClickListener implements View.OnClickListener {

   private ReviewListActivity activity;

   ReviewFilterDropdownClickListener(ReviewListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      PopupWindow dropdown = this.activity.createPopupWindow(0);
      // The offsets are in pixels: x 0 and y 1 place the popup one pixel below the anchor's bottom
      // edge.
      dropdown.showAsDropDown(view, 0, 1);
      this.activity.arrowView.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.book_topic_top_arrow_up));
   }
}
