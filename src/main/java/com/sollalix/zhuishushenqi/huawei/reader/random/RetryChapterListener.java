/*
 * Sends each chapter result to ReaderRandomActivity.applyPage, the same step ChapterLoadedListener
 * and PreloadChapterListener take.
 */
package com.sollalix.zhuishushenqi.huawei.reader.random;

import com.sollalix.zhuishushenqi.huawei.reader.ChapterCallback;
import com.sollalix.zhuishushenqi.huawei.reader.ChapterPage;

final class RetryChapterListener implements ChapterCallback {
    private ReaderRandomActivity activity;

    RetryChapterListener(ReaderRandomActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onResult(Object result) {
        ChapterPage chapter = (ChapterPage) result;
        ReaderRandomActivity.applyPage(this.activity, chapter);
    }
}
