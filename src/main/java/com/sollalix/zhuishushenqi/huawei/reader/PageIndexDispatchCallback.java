/*
 * Binds the received page into pageBinders[position % 5], so position 12 lands in slot 2. The page
 * must be non-null, because getPosition is called on it directly.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

final class PageIndexDispatchCallback implements ChapterCallback {
    private ReaderActivity activity;

    PageIndexDispatchCallback(ReaderActivity readerActivity) {
        activity = readerActivity;
    }

    @Override
    public void onResult(Object obj) {
        ChapterPage chapter = (ChapterPage) obj;
        int slot = chapter.getPosition() % 5;
        activity.pageBinders[slot].bindPage(chapter);
    }
}
