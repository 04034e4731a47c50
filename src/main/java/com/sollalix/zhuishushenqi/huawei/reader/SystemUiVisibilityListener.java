/*
 * Sets barsVisible from the system UI flags: the bars count as visible when the lowest bit,
 * View.SYSTEM_UI_FLAG_LOW_PROFILE, is clear.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    private ReaderActivity activity;

    SystemUiVisibilityListener(ReaderActivity readerActivity) {
        activity = readerActivity;
    }

    @Override
    public void onSystemUiVisibilityChange(int i) {
        activity.barsVisible = (i & 1) == 0;
    }
}
