/*
 * Gives login buttons press feedback: a touch-down starts the activity's touch animation on the
 * pressed view, and a touch-up clears it.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.view.MotionEvent;
import android.view.View;

final class AuthTouchListener implements View.OnTouchListener {
    private AuthLoginActivity activity;

    AuthTouchListener(AuthLoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Returning false lets the click listener still
     * receive the touch.
     */
    public final boolean onTouch(View view, MotionEvent event) {
        // Other actions, such as moves, pass through without any change.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            AuthLoginActivity.startTouchAnimation(this.activity, view);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            view.clearAnimation();
        }
        return false;
    }
}
