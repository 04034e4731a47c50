/*
 * Second step after PrimaryLoadCallback. It binds the next page into slot 2, with slot 1 already
 * holding the page it follows, then selects pager item 0 (false as second argument) and calls
 * onPagesLoaded.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

import com.sollalix.zhuishushenqi.huawei.reader.ChapterCallback;
import com.sollalix.zhuishushenqi.huawei.reader.ChapterPage;

final class SecondaryLoadCallback implements ChapterCallback {
    private PrimaryLoadCallback parent;

    SecondaryLoadCallback(PrimaryLoadCallback callback) {
        this.parent = callback;
    }

    @Override
    public final void onResult(Object page) {
        ChapterPage chapterPage = (ChapterPage) page;
        this.parent.activity.pageBinders[2].bindPage(chapterPage);
        this.parent.activity.pager.setCurrentItem(0, false);
        this.parent.activity.onPagesLoaded();
    }
}
