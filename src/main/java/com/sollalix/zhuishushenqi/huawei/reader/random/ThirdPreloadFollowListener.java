/*
 * Finishes the chain started by ThirdPreloadListener: binds the previous page into binder 0, jumps
 * the pager to the middle item 1 without animation and tells the activity the pages are ready.
 */
package com.sollalix.zhuishushenqi.huawei.reader.random;

import com.sollalix.zhuishushenqi.huawei.reader.ChapterCallback;
import com.sollalix.zhuishushenqi.huawei.reader.ChapterPage;

final class ThirdPreloadFollowListener implements ChapterCallback {
    private ThirdPreloadListener parent;

    ThirdPreloadFollowListener(ThirdPreloadListener parent2) {
        this.parent = parent2;
    }

    @Override
    public final void onResult(Object result) {
        ChapterPage page = (ChapterPage) result;
        this.parent.activity.pageBinders[0].bindPage(page);
        this.parent.activity.viewPager.setCurrentItem(1, false);
        this.parent.activity.onPagesReady();
    }
}
