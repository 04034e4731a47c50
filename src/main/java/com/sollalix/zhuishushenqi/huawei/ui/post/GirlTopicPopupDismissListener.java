/*
 * Touch handler that closes the given popup whenever it is showing, for any kind of touch event.
 * The activity argument is not stored.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

final class GirlTopicPopupDismissListener implements View.OnTouchListener {
    private PopupWindow popupWindow;

    GirlTopicPopupDismissListener(GirlTopicListActivity activity, PopupWindow window) {
        this.popupWindow = window;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Returns true on every touch, so the event counts as consumed even when no popup was
        // open.
        return true;
    }
}
