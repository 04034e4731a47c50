/*
 * Like ReaderPageListener, but hiding does not depend on pageChanging. A load start shows the
 * indicator and disables the next button when chapterState is 0; a load end always hides the
 * indicator and re-enables the button under that same check.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

final class ReaderPagingListener implements Reader.ReaderBarListener {
    private ReaderActivity activity;

    ReaderPagingListener(ReaderActivity readerActivity) {
        activity = readerActivity;
    }

    @Override
    public final void onLoadStart() {
        ReaderActivity.showPageLoading(activity);
        if (activity.chapterState == 0) {
            activity.nextButton.setEnabled(false);
        }
    }

    @Override
    public final void onLoadEnd() {
        ReaderActivity.hidePageLoading(activity);
        if (activity.chapterState == 0) {
            activity.nextButton.setEnabled(true);
        }
    }
}
