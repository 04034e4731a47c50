/*
 * Touch listener that closes the given popup on any touch while it is showing, and always reports
 * the touch as consumed.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.sollalix.zhuishushenqi.huawei.ui.post.CommonPostListActivity;

final class PopupDismissTouchListener implements View.OnTouchListener {
    private PopupWindow window;

    PopupDismissTouchListener(CommonPostListActivity activity, PopupWindow window) {
        this.window = window;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (this.window != null && this.window.isShowing()) {
            this.window.dismiss();
        }
        // Returning true even when no popup was showing stops the touched view from handling the
        // event further.
        return true;
    }
}
