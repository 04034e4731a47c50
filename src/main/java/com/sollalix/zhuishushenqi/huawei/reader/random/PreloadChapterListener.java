/*
 * Hands each chapter result to ReaderRandomActivity.applyPage, with the same body as
 * ChapterLoadedListener and RetryChapterListener.
 */
package com.sollalix.zhuishushenqi.huawei.reader.random;

import com.sollalix.zhuishushenqi.huawei.reader.ChapterCallback;
import com.sollalix.zhuishushenqi.huawei.reader.ChapterPage;

final class PreloadChapterListener implements ChapterCallback {
    private ReaderRandomActivity activity;

    PreloadChapterListener(ReaderRandomActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onResult(Object result) {
        ChapterPage chapter = (ChapterPage) result;
        ReaderRandomActivity.applyPage(this.activity, chapter);
    }
}
