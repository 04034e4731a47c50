/*
 * Wraps a listener for one chapter's picture fetch started by loadChapterImages. A non-null result
 * is first handed to c.a with the book, the source and a name derived from that chapter's link;
 * the result, null or not, is then forwarded unchanged, and onStart is forwarded as is.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import com.arcsoft.hpay100.b.c;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.model.cartoon.CartoonImages;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class CachingImagesCallback implements TaskListener {
    private CartoonChapterLoader loader;

    /**
     * Index into loader.chapters of the fetched chapter, fixed at construction so the name does
     * not follow later changes to currentChapterIndex.
     */
    private int index;

    private TaskListener callback;

    CachingImagesCallback(CartoonChapterLoader loader, TaskListener taskListener, int index) {
        this.loader = loader;
        this.callback = taskListener;
        this.index = index;
    }

    @Override
    public final void onStart(Object object) {
        this.callback.onStart(object);
    }

    @Override
    public final void onResult(Object object) {
        if (object != null) {
            CartoonImages images = (CartoonImages) object;
            c.a(this.loader.bookId, this.loader.sourceId,
                    android.support.v7.app.e.a_2.a(this.loader.chapters[this.index].getLink()), images);
        }
        this.callback.onResult(object);
    }
}
