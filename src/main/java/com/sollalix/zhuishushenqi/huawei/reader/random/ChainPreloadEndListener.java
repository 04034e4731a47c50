/*
 * Last step of the chain that ChainPreloadListener starts: binds the page it receives into the
 * third binder, jumps the pager to item 0 without animation and tells the activity the pages are
 * ready.
 */
package com.sollalix.zhuishushenqi.huawei.reader.random;

import com.sollalix.zhuishushenqi.huawei.reader.ChapterCallback;
import com.sollalix.zhuishushenqi.huawei.reader.ChapterPage;

final class ChainPreloadEndListener implements ChapterCallback {
    private ChainPreloadListener parent;

    ChainPreloadEndListener(ChainPreloadListener parent2) {
        this.parent = parent2;
    }

    @Override
    public final void onResult(Object result) {
        ChapterPage page = (ChapterPage) result;
        this.parent.activity.pageBinders[2].bindPage(page);
        // onPagesReady is reached here only after the middle and third binders have both been
        // filled by the chain.
        this.parent.activity.viewPager.setCurrentItem(0, false);
        this.parent.activity.onPagesReady();
    }
}
