/*
 * Wraps ReaderActivity.clearChapterCache in a Runnable, so that whatever executes it later clears
 * this activity's chapter cache.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

final class ChapterCacheClearRunnable implements Runnable {
    private ReaderActivity activity;

    ChapterCacheClearRunnable(ReaderActivity readerActivity) {
        activity = readerActivity;
    }

    @Override
    public void run() {
        ReaderActivity.clearChapterCache(activity);
    }
}
