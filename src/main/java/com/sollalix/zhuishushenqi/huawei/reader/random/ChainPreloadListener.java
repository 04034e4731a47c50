/*
 * Starts a forward preload chain: the chapter it receives is bound into the middle binder, then
 * that chapter's next page is requested and handed to ChainPreloadEndListener.
 */
package com.sollalix.zhuishushenqi.huawei.reader.random;

import com.sollalix.zhuishushenqi.huawei.reader.ChapterCallback;
import com.sollalix.zhuishushenqi.huawei.reader.ChapterPage;

final class ChainPreloadListener implements ChapterCallback {
    /**
     * Not private so ChainPreloadEndListener can reach the activity through its parent.
     */
    final ReaderRandomActivity activity;

    ChainPreloadListener(ReaderRandomActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onResult(Object result) {
        ChapterPage chapter = (ChapterPage) result;
        this.activity.pageBinders[1].bindPage(chapter);
        // A null chapter is still bound to the middle binder, but the chain stops here, so
        // onPagesReady is not called.
        if (chapter != null) {
            chapter.nextPage(new ChainPreloadEndListener(this));
        }
    }
}
