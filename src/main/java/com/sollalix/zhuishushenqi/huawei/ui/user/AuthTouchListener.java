package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.view.MotionEvent;
import android.view.View;

final class AuthTouchListener implements View.OnTouchListener {
    private AuthLoginActivity activity;

    AuthTouchListener(AuthLoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Action 0 is ACTION_DOWN and 1 is ACTION_UP. Returning false lets the click listener still
     * receive the touch.
     */
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == 0) {
            AuthLoginActivity.startTouchAnimation(this.activity, view);
        } else if (event.getAction() == 1) {
            view.clearAnimation();
        }
        return false;
    }
}
