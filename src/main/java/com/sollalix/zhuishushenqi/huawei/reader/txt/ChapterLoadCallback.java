/*
 * Hands a loaded chapter page to the activity's applyPage with no further work.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

import com.sollalix.zhuishushenqi.huawei.reader.ChapterCallback;
import com.sollalix.zhuishushenqi.huawei.reader.ChapterPage;

final class ChapterLoadCallback implements ChapterCallback {
    private ReaderTxtActivity activity;
    
    ChapterLoadCallback(ReaderTxtActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onResult(Object data) {
        // A null result is passed on as null; a result of any other type throws
        // ClassCastException.
        ChapterPage page = (ChapterPage) data;
        ReaderTxtActivity.applyPage(this.activity, page);
    }
}
