/*
 * Chapter callback that passes each received page, cast to ChapterPage, to
 * ReaderTxtActivity.applyPage along with the activity it was created for.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

import com.sollalix.zhuishushenqi.huawei.reader.ChapterCallback;
import com.sollalix.zhuishushenqi.huawei.reader.ChapterPage;

final class TxtLoadedRefreshCallback implements ChapterCallback {
    private ReaderTxtActivity activity;

    TxtLoadedRefreshCallback(ReaderTxtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object page) {
        ChapterPage chapterPage = (ChapterPage) page;
        ReaderTxtActivity.applyPage(this.activity, chapterPage);
    }
}
