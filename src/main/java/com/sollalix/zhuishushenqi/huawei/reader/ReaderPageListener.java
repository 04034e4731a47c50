/*
 * Loading callbacks for the reader. A load start disables the next button when chapterState is 0
 * and shows the loading indicator. A load end hides the indicator only while pageChanging is set,
 * then re-enables the button under the same chapterState check.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

final class ReaderPageListener implements Reader.ReaderBarListener {
    private ReaderActivity activity;

    ReaderPageListener(ReaderActivity readerActivity) {
        activity = readerActivity;
    }

    @Override
    public final void onLoadStart() {
        if (activity.chapterState == 0) {
            activity.nextButton.setEnabled(false);
        }

        ReaderActivity.showPageLoading(activity);
    }

    @Override
    public final void onLoadEnd() {
        if (activity.pageChanging) {
            ReaderActivity.hidePageLoading(activity);
        }

        if (activity.chapterState == 0) {
            activity.nextButton.setEnabled(true);
        }
    }
}
