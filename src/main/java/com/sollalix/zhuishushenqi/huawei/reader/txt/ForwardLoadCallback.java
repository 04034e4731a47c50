/*
 * First step of a two-step load. It binds the received page into slot 2, then asks the stored page
 * for its previous page, which ForwardFinalCallback places in slot 0.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

import com.sollalix.zhuishushenqi.huawei.reader.ChapterCallback;
import com.sollalix.zhuishushenqi.huawei.reader.ChapterPage;

final class ForwardLoadCallback implements ChapterCallback {
    /**
     * Left package-visible because ForwardFinalCallback reaches the activity through this object.
     */
    final ReaderTxtActivity activity;
    private ChapterPage task;

    ForwardLoadCallback(ReaderTxtActivity activity, ChapterPage chapterPage) {
        this.activity = activity;
        this.task = chapterPage;
    }

    @Override
    public final void onResult(Object page) {
        ChapterPage chapterPage = (ChapterPage) page;
        this.activity.pageBinders[2].bindPage(chapterPage);
        // Slot 2 is bound before the request is made, so slot 2 is already filled by the time
        // ForwardFinalCallback calls onPagesLoaded.
        this.task.previousPage(new ForwardFinalCallback(this));
    }
}
