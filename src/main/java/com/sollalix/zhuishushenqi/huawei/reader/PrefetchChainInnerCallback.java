/*
 * Last step of the chain from PrefetchChainCallback: binds the next page into slot 2, then
 * refreshes page state after slots 1 and 2 have both been bound.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

final class PrefetchChainInnerCallback implements ChapterCallback {
    private PrefetchChainCallback outer;

    PrefetchChainInnerCallback(PrefetchChainCallback prefetchChainCallback) {
        outer = prefetchChainCallback;
    }

    @Override
    public void onResult(Object obj) {
        ChapterPage chapter = (ChapterPage) obj;
        outer.activity.pageBinders[2].bindPage(chapter);
        outer.activity.refreshPageState();
    }
}
