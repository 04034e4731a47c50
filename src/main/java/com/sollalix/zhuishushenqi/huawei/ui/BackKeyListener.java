/*
 * Lets the back key walk the LuckyGameWebActivity web view back through its history while there is
 * a page to return to.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.KeyEvent;
import android.view.View;

final class BackKeyListener implements View.OnKeyListener {
    private LuckyGameWebActivity activity;

    BackKeyListener(LuckyGameWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Key code 4 is KeyEvent.KEYCODE_BACK; other keys, or back with no history, return false
        // so other handlers get the event.
        if (keyCode != 4 || !this.activity.webView.canGoBack()) {
            return false;
        }
        // Both the down and up events are consumed, but only the down event navigates, so one
        // press steps back one page.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            this.activity.webView.goBack();
        }
        return true;
    }
}
