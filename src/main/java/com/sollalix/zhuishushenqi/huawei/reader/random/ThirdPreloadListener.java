/*
 * Fills the outer binders around a chapter: the page it receives goes into binder 2, then the
 * previous page of the chapter given at construction is requested and passed to
 * ThirdPreloadFollowListener for binder 0.
 */
package com.sollalix.zhuishushenqi.huawei.reader.random;

import com.sollalix.zhuishushenqi.huawei.reader.ChapterCallback;
import com.sollalix.zhuishushenqi.huawei.reader.ChapterPage;

final class ThirdPreloadListener implements ChapterCallback {
    private ChapterPage chapter;
    /**
     * Not private so ThirdPreloadFollowListener can reach the activity through its parent.
     */
    final ReaderRandomActivity activity;

    ThirdPreloadListener(ReaderRandomActivity activity2, ChapterPage chapter2) {
        this.activity = activity2;
        this.chapter = chapter2;
    }

    @Override
    public final void onResult(Object result) {
        ChapterPage page = (ChapterPage) result;
        this.activity.pageBinders[2].bindPage(page);
        this.chapter.previousPage(new ThirdPreloadFollowListener(this));
    }
}
