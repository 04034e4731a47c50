/*
 * Dispatches the same way as PageIndexDispatchCallback: the slot is position % 5, so position 9
 * binds into slot 4. The page must not be null.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

final class PageIndexDispatchCallbackTwo implements ChapterCallback {
    private ReaderActivity activity;

    PageIndexDispatchCallbackTwo(ReaderActivity readerActivity) {
        activity = readerActivity;
    }

    @Override
    public void onResult(Object obj) {
        ChapterPage chapter = (ChapterPage) obj;
        int slot = chapter.getPosition() % 5;
        activity.pageBinders[slot].bindPage(chapter);
    }
}
