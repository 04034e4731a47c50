/*
 * Binds the loaded page into binder slot 2, then asks the chapter given at construction, not the
 * loaded page, for its previous page, which ChainCallbackWithPageInner binds into slot 0.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

final class ChainCallbackWithPage implements ChapterCallback {
    final ReaderActivity activity;
    private ChapterPage chapter;

    ChainCallbackWithPage(ReaderActivity readerActivity, ChapterPage chapterPage) {
        activity = readerActivity;
        chapter = chapterPage;
    }

    @Override
    public void onResult(Object obj) {
        ChapterPage page = (ChapterPage) obj;
        activity.pageBinders[2].bindPage(page);
        chapter.previousPage(new ChainCallbackWithPageInner(this));
    }
}
