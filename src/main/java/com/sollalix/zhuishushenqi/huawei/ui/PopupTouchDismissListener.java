/*
 * Dismisses a popup window whenever the view this listener is attached to is touched.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.sollalix.zhuishushenqi.huawei.ui.post.CommonPostListActivity;

final class PopupTouchDismissListener implements View.OnTouchListener {
    private PopupWindow window;

    PopupTouchDismissListener(CommonPostListActivity activity, PopupWindow window) {
        this.window = window;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        if ((this.window != null) && (this.window.isShowing()))
            this.window.dismiss();
        // Returning true consumes every touch, so the view underneath gets none of them, even when
        // no popup is showing.
        return true;
    }
}
