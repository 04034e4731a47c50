/*
 * Closes the review list popup on any touch while it is showing. It keeps only the window, not the
 * activity argument.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

final class ReviewListPopupTouchListener implements View.OnTouchListener {
    private PopupWindow popupWindow;

    ReviewListPopupTouchListener(ReviewListActivity activity, PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (popupWindow != null && this.popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Returning true marks each touch as consumed, even when the popup was already closed.
        return true;
    }
}
