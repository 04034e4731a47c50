/*
 * Completes the fetch started by loadCurrentChapter for a free chapter. A non-null result is
 * handed to c.a under a name derived from the current chapter's link and onReady is sent, while a
 * null result sends nothing; onStart reports onFailed.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import com.arcsoft.hpay100.b.c;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.model.cartoon.CartoonImages;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class ImagesSaveAdvanceCallback implements TaskListener {

    private CartoonChapterLoader loader;

    ImagesSaveAdvanceCallback(CartoonChapterLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onStart(Object object) {
        this.loader.readStateListener.onFailed();
    }

    @Override
    public final void onResult(Object object) {
        if (object != null) {
            CartoonImages images = (CartoonImages) object;
            // Like ImagesLoadCallback, this uses currentChapterIndex as it stands when the result
            // arrives.
            c.a(this.loader.bookId, this.loader.sourceId,
                    android.support.v7.app.e.a_2.a(this.loader.chapters[this.loader.currentChapterIndex].getLink()), images);
            this.loader.readStateListener.onReady();
        }
    }
}
