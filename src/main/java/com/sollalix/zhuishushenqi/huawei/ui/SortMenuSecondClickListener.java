/*
 * Opens the popup built by CommonPostListActivity.createPopupWindow(1) just below the tapped view
 * and flips the given arrow icon to point up. SortPopupDismissListener turns the arrow back down
 * when the popup closes.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.ui.post.CommonPostListActivity;

final class SortMenuSecondClickListener implements View.OnClickListener {
    private CommonPostListActivity activity;
    private ImageView arrowView;

    SortMenuSecondClickListener(CommonPostListActivity activity, ImageView arrowView) {
        this.activity = activity;
        this.arrowView = arrowView;
    }

    public final void onClick(View v) {
        PopupWindow popupWindow;
        // A new popup is built on every click rather than reused.
        popupWindow = this.activity.createPopupWindow(1);

        PopupWindow window = popupWindow;
        View anchor = v;
        int xoff = 0;
        int yoff = 1;
        // Drops the popup 1 pixel below the anchor's bottom edge, with no horizontal shift.
        window.showAsDropDown(anchor, xoff, yoff);
        this.arrowView.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.book_topic_top_arrow_up));
    }
}
