package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import com.lianyou.comicsreader.reader.setting.ChapterMode;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;

/**
 * Task listener that, on result, hides the activity's loading view and switches to a chapter using
 * the stored position, read mode and fromStart flag. onStart does nothing.
 */
final class ChapterSwitchCallback implements TaskListener {
    private int chapterPosition;
    private ChapterMode readMode;
    private boolean fromStart;
    private CartoonReaderActivity activity;

    ChapterSwitchCallback(CartoonReaderActivity activity, int position, ChapterMode readMode, boolean fromStart) {
        this.activity = activity;
        this.chapterPosition = position;
        this.readMode = readMode;
        this.fromStart = fromStart;
    }

    public final void onStart(Object extra){
    }

    public final void onResult(Object result) {
        this.activity.hideLoading();
        // The stored position is treated as one-based: a position of 5 switches to chapter index
        // 4.
        CartoonReaderActivity.switchChapter(this.activity, this.chapterPosition - 1, this.readMode, this.fromStart);
    }

}
