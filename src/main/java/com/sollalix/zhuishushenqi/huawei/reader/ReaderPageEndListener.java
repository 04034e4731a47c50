/*
 * When a page end is reached, readMode 5 or 10 calls onPageFinish, and every other readMode calls
 * onPageBack.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

final class ReaderPageEndListener implements PageBinder.PageEndListener {
    private ReaderActivity activity;

    ReaderPageEndListener(ReaderActivity readerActivity) {
        activity = readerActivity;
    }

    @Override
    public void onPageEnd() {
        if (activity.readMode != 5 && activity.readMode != 10) {
            activity.onPageBack();
        } else {
            activity.onPageFinish();
        }
    }
}
