/*
 * Stores in the activity's systemUiVisible flag whether the system UI is shown, refreshed on each
 * visibility change.
 */
package com.sollalix.zhuishushenqi.huawei.reader.random;

import android.view.View;

final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    private ReaderRandomActivity activity;

    SystemUiVisibilityListener(ReaderRandomActivity activity2) {
        this.activity = activity2;
    }

    /**
     * Only bit 0 of flags is read: 0 gives true, 1 gives false, and other bits do not change the
     * result.
     */
    @Override
    public final void onSystemUiVisibilityChange(int flags) {
        // Visible while the low-profile flag is not set
        this.activity.systemUiVisible = (flags & 1) == 0;
    }
}
