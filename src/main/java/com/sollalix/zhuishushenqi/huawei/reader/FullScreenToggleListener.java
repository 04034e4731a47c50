/*
 * Toggles full screen on each click by negating what c.a returns for "reader_opt_full_screen"
 * (called with false), passing the result to c.b and showing the matching open or closed image.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.R;

final class FullScreenToggleListener implements View.OnClickListener {
    private ReaderOptionActivity activity;

    FullScreenToggleListener(ReaderOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Boolean b = !com.arcsoft.hpay100.b.c.a(activity, "reader_opt_full_screen", false);
        com.arcsoft.hpay100.b.c.b(activity, "reader_opt_full_screen", b.booleanValue());
        activity.fullScreenSwitch.setImageResource(b ? R.drawable.setting_open : R.drawable.setting_close);
    }
}
