/*
 * Goes to the selected index with goToPage(i, true). If the table of contents is visible, it also
 * hides the bars and refreshes the reader.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import com.umeng.update.a_2;

final class ReaderSettingsCallback implements a_2 {
    private ReaderActivity activity;

    ReaderSettingsCallback(ReaderActivity readerActivity) {
        activity = readerActivity;
    }

    @Override
    public void a(int i) {
        activity.goToPage(i, true);
        if (activity.tocVisible) {
            activity.hideBars();
            ReaderActivity.refreshReader(activity, false);
        }
    }
}
