/*
 * Key handler that dismisses the web view activity's menu when the menu key is pressed, consuming
 * that event and passing every other key on.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.view.KeyEvent;
import android.view.View;

final class BackKeyListener
        implements View.OnKeyListener {
    private H5BaseWebViewActivity activity;

    BackKeyListener(H5BaseWebViewActivity activity) {
        this.activity = activity;
    }

    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // first press of the menu key
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_MENU) && (event.getRepeatCount() == 0)) {
            H5BaseWebViewActivity.dismissMenu(this.activity);
            return true;
        }
        // Key-up events, auto-repeats (repeat count 1, 2, ...) and all other keys land here, so
        // the menu is dismissed only once per press and those events stay unconsumed.
        return false;
    }
}
