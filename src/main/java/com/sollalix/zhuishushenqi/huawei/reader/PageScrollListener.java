/*
 * Forwards a page-jump index from a PageBinder to the activity's goToPage, with the boolean
 * argument false.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

final class PageScrollListener implements PageBinder.PageIndexCallback {
    private ReaderActivity activity;

    PageScrollListener(ReaderActivity readerActivity) {
        activity = readerActivity;
    }

    @Override
    public void onPageJump(int i) {
        activity.goToPage(i, false);
    }
}
