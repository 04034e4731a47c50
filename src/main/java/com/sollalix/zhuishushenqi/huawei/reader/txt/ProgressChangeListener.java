/*
 * Passes an int progress value to the activity and, if the table of contents is showing, closes
 * it.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

import com.umeng.update.a_2;

final class ProgressChangeListener implements a_2 {
    private ReaderTxtActivity activity;
    
    ProgressChangeListener(ReaderTxtActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void a(int progress) {
        ReaderTxtActivity.access$6900(this.activity, progress);
        if (this.activity.tocVisible) {
            // Same close sequence as TocCloseListener: hideChapterList first, then access$5700
            // with false.
            this.activity.hideChapterList();
            ReaderTxtActivity.access$5700(this.activity, false);
        }
    }
}
