package com.sollalix.zhuishushenqi.huawei.reader.txt;

import com.sollalix.zhuishushenqi.huawei.reader.Reader;

/**
 * Mirrors the reader's bar state on bottomBar: 0 is View.VISIBLE and 8 is View.GONE.
 */
final class ReaderBarVisibilityListener implements Reader.ReaderBarListener {
    private ReaderTxtActivity activity;
    
    ReaderBarVisibilityListener(ReaderTxtActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onBarShown() {
        this.activity.bottomBar.setVisibility(0);
    }
    
    @Override
    public final void onBarHidden() {
        this.activity.bottomBar.setVisibility(8);
    }
}
