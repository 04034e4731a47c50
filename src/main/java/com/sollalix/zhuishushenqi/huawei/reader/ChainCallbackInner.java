/*
 * Final step of the two-stage chain that ChainCallbackOuter starts: it binds the previous page
 * into binder slot 0, then refreshes the activity's page state.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

final class ChainCallbackInner implements ChapterCallback {
    private ChainCallbackOuter outer;

    ChainCallbackInner(ChainCallbackOuter chainCallbackOuter) {
        outer = chainCallbackOuter;
    }

    @Override
    public void onResult(Object obj) {
        ChapterPage page = (ChapterPage) obj;
        outer.activity.pageBinders[0].bindPage(page);
        outer.activity.refreshPageState();
    }
}
