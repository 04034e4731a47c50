/*
 * Second step of the chain started by ForwardLoadCallback. It binds the received page into
 * pageBinders slot 0, selects pager item 1 (false as second argument) and calls onPagesLoaded, by
 * which time slot 2 has already been bound.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

import com.sollalix.zhuishushenqi.huawei.reader.ChapterCallback;
import com.sollalix.zhuishushenqi.huawei.reader.ChapterPage;

final class ForwardFinalCallback implements ChapterCallback {
    private ForwardLoadCallback parent;

    ForwardFinalCallback(ForwardLoadCallback callback) {
        this.parent = callback;
    }

    @Override
    public final void onResult(Object page) {
        ChapterPage chapterPage = (ChapterPage) page;
        this.parent.activity.pageBinders[0].bindPage(chapterPage);
        this.parent.activity.pager.setCurrentItem(1, false);
        this.parent.activity.onPagesLoaded();
    }
}
