/*
 * Starts a backward preload chain: binds the received chapter into the middle binder and requests
 * its previous page, which ChainPreloadFollowListener places in binder 0.
 */
package com.sollalix.zhuishushenqi.huawei.reader.random;

import com.sollalix.zhuishushenqi.huawei.reader.ChapterCallback;
import com.sollalix.zhuishushenqi.huawei.reader.ChapterPage;

final class ChainPreloadStartListener implements ChapterCallback {
    /**
     * Not private so ChainPreloadFollowListener can reach the activity through its parent.
     */
    final ReaderRandomActivity activity;

    ChainPreloadStartListener(ReaderRandomActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onResult(Object result) {
        ChapterPage chapter = (ChapterPage) result;
        this.activity.pageBinders[1].bindPage(chapter);
        chapter.previousPage(new ChainPreloadFollowListener(this));
    }
}
