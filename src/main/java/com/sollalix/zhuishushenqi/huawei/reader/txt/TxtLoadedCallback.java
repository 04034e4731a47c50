/*
 * Chapter callback that hands each loaded page, cast to ChapterPage, to
 * ReaderTxtActivity.applyPage together with the activity it was built with.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

import com.sollalix.zhuishushenqi.huawei.reader.ChapterCallback;
import com.sollalix.zhuishushenqi.huawei.reader.ChapterPage;

final class TxtLoadedCallback implements ChapterCallback {
    private ReaderTxtActivity activity;

    TxtLoadedCallback(ReaderTxtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object page) {
        ChapterPage chapterPage = (ChapterPage) page;
        ReaderTxtActivity.applyPage(this.activity, chapterPage);
    }
}
