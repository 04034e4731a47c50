/*
 * First step of a backward load. It binds the received page into slot 1, then calls previousPage
 * on it directly with a ReverseFinalCallback, which fills slot 0.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

import com.sollalix.zhuishushenqi.huawei.reader.ChapterCallback;
import com.sollalix.zhuishushenqi.huawei.reader.ChapterPage;

final class ReverseLoadCallback implements ChapterCallback {
    /**
     * Package-visible because ReverseFinalCallback reads the activity through this object.
     */
    final ReaderTxtActivity activity;

    ReverseLoadCallback(ReaderTxtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object page) {
        ChapterPage chapterPage = (ChapterPage) page;
        this.activity.pageBinders[1].bindPage(chapterPage);
        chapterPage.previousPage(new ReverseFinalCallback(this));
    }
}
