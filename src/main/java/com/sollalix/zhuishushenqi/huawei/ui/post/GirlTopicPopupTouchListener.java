/*
 * Closes the given popup on any touch while it is showing. It keeps only the window, not the
 * activity argument.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

final class GirlTopicPopupTouchListener implements View.OnTouchListener {
    private PopupWindow popupWindow;

    GirlTopicPopupTouchListener(GirlTopicListActivity activity, PopupWindow window) {
        this.popupWindow = window;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Returning true marks each touch as consumed, even when nothing was dismissed.
        return true;
    }
}
