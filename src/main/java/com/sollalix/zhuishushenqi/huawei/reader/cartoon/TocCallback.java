/*
 * Completes the network fetch of the table of contents. A non-null TOC is stored on the loader,
 * the chapter flow goes on through prepareChapter, and the TOC is then handed to c.a under "toc".
 * A null result, like onStart, reports onFailed and shows a toast.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import android.app.Activity;

import com.arcsoft.hpay100.b.c;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.model.Toc;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

final class TocCallback implements TaskListener {
    private CartoonChapterLoader loader;

    TocCallback(CartoonChapterLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onStart(Object object) {
        this.loader.readStateListener.onFailed();
        ActivityStack.showToast((Activity) this.loader.context, "");
    }

    @Override
    public final void onResult(Object object) {
        if (object != null) {
            Toc toc = (Toc) object;
            this.loader.toc = toc;
            // prepareChapter runs before the save, so if it throws the TOC is not stored and the
            // next load fetches it again.
            this.loader.prepareChapter();
            c.a(this.loader.bookId, this.loader.sourceId, "toc", toc);
        } else {
            this.loader.readStateListener.onFailed();
            ActivityStack.showToast((Activity) this.loader.context, "");
        }
    }
}
