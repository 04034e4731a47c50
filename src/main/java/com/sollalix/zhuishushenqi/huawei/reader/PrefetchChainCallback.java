/*
 * Binds a loaded page into slot 1, even when it is null. If the page is non-null, it then requests
 * the next page, which PrefetchChainInnerCallback binds into slot 2.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

final class PrefetchChainCallback implements ChapterCallback {
    final ReaderActivity activity;

    PrefetchChainCallback(ReaderActivity readerActivity) {
        activity = readerActivity;
    }

    @Override
    public void onResult(Object obj) {
        ChapterPage chapter = (ChapterPage) obj;
        activity.pageBinders[1].bindPage(chapter);
        if (chapter != null) {
            chapter.nextPage(new PrefetchChainInnerCallback(this));
        }
    }
}
