/*
 * Opens the popup built by CommonPostListActivity.createPopupWindow(0) just below the tapped view
 * and flips the given arrow icon to point up. SortPopupDismissListener turns the arrow back down
 * when the popup closes.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.ui.post.CommonPostListActivity;

final class SortMenuFirstClickListener implements View.OnClickListener {
    private CommonPostListActivity activity;
    private ImageView arrowView;

    SortMenuFirstClickListener(CommonPostListActivity activity, ImageView arrowView) {
        this.activity = activity;
        this.arrowView = arrowView;
    }

    public final void onClick(View v) {
        PopupWindow window;
        // A new popup is built on every click rather than reused.
        window = this.activity.createPopupWindow(0);

        PopupWindow popupWindow = window;
        View anchor = v;
        int xoff = 0;
        int yoff = 1;
        // Drops the popup 1 pixel below the anchor's bottom edge, with no horizontal shift.
        popupWindow.showAsDropDown(anchor, xoff, yoff);
        this.arrowView.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.book_topic_top_arrow_up));
    }
}
