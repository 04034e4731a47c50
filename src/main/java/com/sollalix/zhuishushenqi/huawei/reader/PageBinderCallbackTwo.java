/*
 * Behaves the same as PageBinderCallback: the received page goes to the given binder, and the
 * activity parameter is ignored.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

final class PageBinderCallbackTwo implements ChapterCallback {
    private PageBinder binder;

    PageBinderCallbackTwo(ReaderActivity readerActivity, PageBinder pageBinder) {
        binder = pageBinder;
    }

    @Override
    public void onResult(Object obj) {
        ChapterPage page = (ChapterPage) obj;
        binder.bindPage(page);
    }
}
