/*
 * Keeps the activity's barsVisible flag in step with system UI visibility changes.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

import android.view.View;

final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    private ReaderTxtActivity activity;
    
    SystemUiVisibilityListener(ReaderTxtActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // Only the lowest bit is checked: visibility 0 or 2 gives true, while 1 or 3 gives false.
        this.activity.barsVisible = (visibility & 1) == 0;
    }
}
