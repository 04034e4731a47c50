/*
 * Binds each loaded page, null included, into the single PageBinder given at construction; the
 * activity argument is not stored.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

final class PageBinderCallback implements ChapterCallback {
    private PageBinder binder;

    PageBinderCallback(ReaderActivity readerActivity, PageBinder pageBinder) {
        binder = pageBinder;
    }

    @Override
    public void onResult(Object obj) {
        ChapterPage page = (ChapterPage) obj;
        binder.bindPage(page);
    }
}
