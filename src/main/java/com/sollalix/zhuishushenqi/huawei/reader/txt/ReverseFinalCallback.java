/*
 * Final step of the backward load started by ReverseLoadCallback. It binds the previous page into
 * slot 0, selects pager item 2 (false as second argument), and calls onPagesLoaded once slots 1
 * and 0 are both bound.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

import com.sollalix.zhuishushenqi.huawei.reader.ChapterCallback;
import com.sollalix.zhuishushenqi.huawei.reader.ChapterPage;

final class ReverseFinalCallback implements ChapterCallback {
    private ReverseLoadCallback parent;

    ReverseFinalCallback(ReverseLoadCallback callback) {
        this.parent = callback;
    }

    @Override
    public final void onResult(Object page) {
        ChapterPage chapterPage = (ChapterPage) page;
        this.parent.activity.pageBinders[0].bindPage(chapterPage);
        this.parent.activity.pager.setCurrentItem(2, false);
        this.parent.activity.onPagesLoaded();
    }
}
