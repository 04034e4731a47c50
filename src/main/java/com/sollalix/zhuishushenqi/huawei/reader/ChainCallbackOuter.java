/*
 * Binds a loaded page into binder slot 1, then asks that page for its previous page, which
 * ChainCallbackInner binds into slot 0.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

final class ChainCallbackOuter implements ChapterCallback {
    final ReaderActivity activity;

    ChainCallbackOuter(ReaderActivity readerActivity) {
        activity = readerActivity;
    }

    @Override
    public void onResult(Object obj) {
        ChapterPage page = (ChapterPage) obj;
        activity.pageBinders[1].bindPage(page);
        page.previousPage(new ChainCallbackInner(this));
    }
}
