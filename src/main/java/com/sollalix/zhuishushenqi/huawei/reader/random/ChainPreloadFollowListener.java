/*
 * Second step after ChainPreloadStartListener: the previous page it receives goes into binder 0,
 * the pager jumps to item 2 and the activity is told the pages are ready.
 */
package com.sollalix.zhuishushenqi.huawei.reader.random;

import com.sollalix.zhuishushenqi.huawei.reader.ChapterCallback;
import com.sollalix.zhuishushenqi.huawei.reader.ChapterPage;

final class ChainPreloadFollowListener implements ChapterCallback {
    private ChainPreloadStartListener parent;

    ChainPreloadFollowListener(ChainPreloadStartListener parent2) {
        this.parent = parent2;
    }

    @Override
    public final void onResult(Object result) {
        ChapterPage page = (ChapterPage) result;
        this.parent.activity.pageBinders[0].bindPage(page);
        // Passing false makes the switch immediate rather than a smooth scroll.
        this.parent.activity.viewPager.setCurrentItem(2, false);
        this.parent.activity.onPagesReady();
    }
}
