/*
 * First step of a forward load. It binds the received page, which may be null, into slot 1, and
 * when the page is not null asks it for its next page with a SecondaryLoadCallback.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

import com.sollalix.zhuishushenqi.huawei.reader.ChapterCallback;
import com.sollalix.zhuishushenqi.huawei.reader.ChapterPage;

final class PrimaryLoadCallback implements ChapterCallback {
    /**
     * Package-visible so SecondaryLoadCallback can reach the activity through this object.
     */
    final ReaderTxtActivity activity;

    PrimaryLoadCallback(ReaderTxtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object page) {
        ChapterPage chapterPage = (ChapterPage) page;
        this.activity.pageBinders[1].bindPage(chapterPage);
        // A null page ends the chain here, so neither SecondaryLoadCallback nor its onPagesLoaded
        // call runs.
        if (chapterPage != null) {
            chapterPage.nextPage(new SecondaryLoadCallback(this));
        }
    }
}
