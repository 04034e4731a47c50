/*
 * Closes the table of contents when it reports closing: hideChapterList, then access$5700 with
 * false, the same pair that ProgressChangeListener uses.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

import com.sollalix.zhuishushenqi.huawei.reader.ReaderTocFragment;

final class TocCloseListener implements ReaderTocFragment.TocCloseCallback {
    private ReaderTxtActivity activity;
    
    TocCloseListener(ReaderTxtActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClose() {
        this.activity.hideChapterList();
        ReaderTxtActivity.access$5700(this.activity, false);
    }
}
