/*
 * Handles the server's list of bought chapter keys. Keys are merged into the stored map, which
 * becomes loader.keysByOrder and is written back to the store chosen by account state. The chapter
 * is then loaded when loadAfter is set, and loadListener gets onLoaded. onStart is handled as a
 * failure.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import android.support.design.widget.TabLayout;

import com.arcsoft.hpay100.b.c;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.model.ComicChapterKeysRoot;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.HashMap;

final class ChapterKeysCallback implements TaskListener {
    private CartoonChapterLoader loader;

    /**
     * True when started from prepareChapter, so reading goes on after the fetch.
     */
    private boolean loadAfter;

    ChapterKeysCallback(CartoonChapterLoader loader, boolean loadAfter) {
        this.loader = loader;
        this.loadAfter = loadAfter;
    }

    @Override
    public final void onStart(Object object) {
        // The chapter is still loaded from the local keys when loadAfter is set, so a failed fetch
        // does not block reading.
        if (this.loader.loadListener != null)
            this.loader.loadListener.onLoadFailed();
        if (this.loadAfter)
            this.loader.loadCurrentChapter();
    }

    @Override
    public final void onResult(Object object) {
        if (object != null) {
            ComicChapterKeysRoot root = (ComicChapterKeysRoot) object;
            HashMap<Integer, String> map = this.loader.readChapterKeys();
            if (map == null)
                map = new HashMap<>();
            if (root != null && root.isOk()) {
                for (ComicChapterKeysRoot.ChapterKey key : root.getKeys()) {
                    String keyValue = key.getKey();
                    // Keys c.g rejects are skipped.
                    if (!com.arcsoft.hpay100.b.c.g(keyValue) && !map.containsKey(keyValue))
                        map.put(key.getOrder(), keyValue);
                }
                this.loader.keysByOrder = map;
                if (this.loader.isMonthly()) {
                    c.e(this.loader.bookId, map);
                } else if (UserSession
                        .isVipUser(MyApplication.getInstance())) {
                    c.h(this.loader.bookId, map);
                } else {
                    c.b(this.loader.bookId, map);
                }
                // Keys are assigned and saved before loadCurrentChapter, so its ownership check
                // sees them.
                if (this.loadAfter)
                    this.loader.loadCurrentChapter();
                if (this.loader.loadListener != null)
                    this.loader.loadListener.onLoaded();
            } else if (this.loader.loadListener != null) {
                // On a null or not-ok result only onLoadFailed is sent; loadCurrentChapter is not
                // called even when loadAfter is set.
                this.loader.loadListener.onLoadFailed();
            }
        } else if (this.loader.loadListener != null) {
            this.loader.loadListener.onLoadFailed();
        }
    }
}
