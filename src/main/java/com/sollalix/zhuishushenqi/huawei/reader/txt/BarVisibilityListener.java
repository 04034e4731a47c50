/*
 * Forwards the reader's bar events to the activity's bottomBar, switching it between VISIBLE and
 * GONE.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

import android.view.View;
import com.sollalix.zhuishushenqi.huawei.reader.Reader;

/**
 * Mirrors the reader's bar state on bottomBar.
 */
final class ReaderBarVisibilityListener implements Reader.ReaderBarListener {
    private ReaderTxtActivity activity;
    
    ReaderBarVisibilityListener(ReaderTxtActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onBarShown() {
        this.activity.bottomBar.setVisibility(View.VISIBLE);
    }
    
    @Override
    public final void onBarHidden() {
        // GONE rather than INVISIBLE also drops bottomBar from layout, so it takes no space while
        // the bars are hidden.
        this.activity.bottomBar.setVisibility(View.GONE);
    }
}
