package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import android.view.KeyEvent;
import android.view.View;

/**
 * Dismisses the main activity's menu on the first press of the menu key and reports the key as
 * handled. Key releases, repeats and other keys return false, so normal handling goes on.
 */
final class UGCMainMenuKeyListener implements View.OnKeyListener {
    private UGCMainActivity activity;

    UGCMainMenuKeyListener(UGCMainActivity activity) {
        this.activity = activity;
    }

    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_MENU || event.getRepeatCount() != 0) {
            return false;
        }
        this.activity.dismissMenu();
        return true;
    }
}
