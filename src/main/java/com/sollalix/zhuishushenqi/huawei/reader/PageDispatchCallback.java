/*
 * Binds a non-null page into the binder slot given by its position modulo 5, so position 7 goes to
 * slot 2.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

final class PageDispatchCallback implements ChapterCallback {
    private ReaderActivity activity;

    PageDispatchCallback(ReaderActivity readerActivity) {
        activity = readerActivity;
    }

    @Override
    public void onResult(Object obj) {
        ChapterPage chapter = (ChapterPage) obj;
        // A null page binds nothing.
        if (chapter == null) return;
        int slot = chapter.getPosition() % 5;
        activity.pageBinders[slot].bindPage(chapter);
    }
}
