/*
 * Passes every loaded chapter page, null included, straight to ReaderActivity.applyPage, with no
 * viewMode or null checks of its own.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

final class ChapterLoadedCallback implements ChapterCallback {
    private ReaderActivity activity;

    ChapterLoadedCallback(ReaderActivity readerActivity) {
        activity = readerActivity;
    }

    @Override
    public void onResult(Object obj) {
        ChapterPage chapter = (ChapterPage) obj;
        ReaderActivity.applyPage(activity, chapter);
    }
}
