/*
 * Second step of the chain from ChainCallbackWithPage: binds the previous page it receives into
 * binder slot 0 and does not refresh page state.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

final class ChainCallbackWithPageInner implements ChapterCallback {
    private ChainCallbackWithPage outer;

    ChainCallbackWithPageInner(ChainCallbackWithPage chainCallbackWithPage) {
        outer = chainCallbackWithPage;
    }

    @Override
    public void onResult(Object obj) {
        ChapterPage page = (ChapterPage) obj;
        outer.activity.pageBinders[0].bindPage(page);
    }
}
