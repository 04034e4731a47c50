/*
 * When the table of contents closes, hides the bars and then refreshes the reader with false, the
 * same steps ReaderSettingsCallback takes.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

final class ReaderTocCloseListener implements ReaderTocFragment.TocCloseCallback {
    private ReaderActivity activity;

    ReaderTocCloseListener(ReaderActivity readerActivity) {
        activity = readerActivity;
    }

    @Override
    public void onTocClosed() {
        activity.hideBars();
        ReaderActivity.refreshReader(activity, false);
    }
}
