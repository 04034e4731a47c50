/*
 * Applies a loaded chapter page to the activity and, while readMode is 2, refreshes the speech
 * text chunks and offsets from that same page.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

import java.util.LinkedList;

import com.sollalix.zhuishushenqi.huawei.reader.ChapterCallback;
import com.sollalix.zhuishushenqi.huawei.reader.ChapterPage;

final class ChapterDataLoadCallback implements ChapterCallback {
    private ReaderTxtActivity activity;
    
    ChapterDataLoadCallback(ReaderTxtActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onResult(Object data) {
        ChapterPage page = (ChapterPage) data;
        // applyPage runs for every result, null included, before the read mode is checked.
        ReaderTxtActivity.applyPage(this.activity, page);
        // Only in readMode 2 do a non-null page's lines replace texts and offsets before
        // updateTtsProgress runs with false.
        if (this.activity.readMode == 2 && page != null) {
            // Element 0 must be a String[] and element 1 a LinkedList; a null result keeps the
            // previous texts and offsets.
            Object[] data2 = page.getLinesAndProgress();
            if (data2 != null) {
                this.activity.texts = (String[]) data2[0];
                this.activity.offsets = (LinkedList) data2[1];
                ReaderTxtActivity.updateTtsProgress(this.activity, false);
            }
        }
    }
}
