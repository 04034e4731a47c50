/*
 * Key listener that opens the home activity's menu when the menu key is pressed.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.view.KeyEvent;
import android.view.View;

final class HomeMenuKeyListener implements View.OnKeyListener
{
    private HomeActivity activity;

    HomeMenuKeyListener(HomeActivity act)
    {
        this.activity = act;
    }

    public final boolean onKey(View v, int keyCode, KeyEvent event)
    {
        boolean pressed;
        // Only the first down event counts, so a held key does not reopen the menu; up events,
        // repeats and other keys return false so other handlers still get them.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_MENU) && (event.getRepeatCount() == 0))
        {
            this.activity.showMenu();
            pressed = true;
        } else
        {
            pressed = false;
        }
        return pressed;
    }
}
