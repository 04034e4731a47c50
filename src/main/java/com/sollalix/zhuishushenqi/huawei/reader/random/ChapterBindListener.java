/*
 * Binds a loaded chapter into the binder given at construction after raising the activity's
 * chapterCount to the chapter's index when that index is higher, so the count keeps the highest
 * index seen.
 */
package com.sollalix.zhuishushenqi.huawei.reader.random;

import com.sollalix.zhuishushenqi.huawei.reader.ChapterCallback;
import com.sollalix.zhuishushenqi.huawei.reader.ChapterPage;
import com.sollalix.zhuishushenqi.huawei.reader.PageBinder;

final class ChapterBindListener implements ChapterCallback {
    private ReaderRandomActivity activity;
    private PageBinder binder;

    ChapterBindListener(ReaderRandomActivity activity2, PageBinder binder2) {
        this.activity = activity2;
        this.binder = binder2;
    }

    @Override
    public final void onResult(Object result) {
        ChapterPage chapter = (ChapterPage)result;
        // Example: with chapterCount 3, index 5 sets it to 5, and a later index 2 leaves it at 5
        // because only larger values replace it.
        if(chapter.getChapterIndex() > this.activity.chapterCount) {
            this.activity.chapterCount = chapter.getChapterIndex();
        }

        this.binder.bindPage(chapter);
    }
}
