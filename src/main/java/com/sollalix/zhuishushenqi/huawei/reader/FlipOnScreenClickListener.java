/*
 * Flips the screen-click switch: it negates what c.a returns for "flip_on_screen_click" (called
 * with false), hands the result to c.b under that key, and updates the switch image.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.R;

final class FlipOnScreenClickListener implements View.OnClickListener {
    private ReaderOptionActivity activity;

    FlipOnScreenClickListener(ReaderOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Boolean current;
        current = com.arcsoft.hpay100.b.c.a(activity, "flip_on_screen_click", false);
        boolean enabled = !current.booleanValue();
        // ReaderPageScrollDialogListener also passes false to c.b under this key when option 0 is
        // chosen.
        com.arcsoft.hpay100.b.c.b(activity, "flip_on_screen_click", enabled);
        activity.screenClickFlipSwitch.setImageResource(enabled ? R.drawable.setting_open : R.drawable.setting_close);
    }
}
