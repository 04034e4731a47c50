/*
 * When ReaderThemeUtil reports onStop, calls onStopped on each non-null page binder. It then calls
 * ReaderTxtActivity.access$8100 with the activity, after every binder has been told.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

import com.sollalix.zhuishushenqi.huawei.reader.PageBinder;
import com.sollalix.zhuishushenqi.huawei.reader.ReaderThemeUtil;

final class ReaderOnPauseListener implements ReaderThemeUtil.OnStopListener {

    private ReaderTxtActivity activity;

    ReaderOnPauseListener(ReaderTxtActivity readerTxtActivity) {
        this.activity = readerTxtActivity;
    }

    @Override
    public final void onStop() {
        for (PageBinder pageBinder : this.activity.pageBinders) {
            if (pageBinder != null) {
                pageBinder.onStopped();
            }
        }
        ReaderTxtActivity.access$8100(this.activity);
    }
}
