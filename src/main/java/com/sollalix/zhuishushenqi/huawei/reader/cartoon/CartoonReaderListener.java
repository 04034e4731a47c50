/*
 * Reacts to the loader's key fetch on the reader screen. On success it reloads the keys, then
 * either rebuilds the pages and reader when needRefresh is set, or shows currentChapter from
 * position 0, and clears the flag. A failure or any exception shows a toast.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

final class CartoonReaderListener implements CartoonChapterLoader.ChapterLoadListener {
    private CartoonReaderActivity activity;

    CartoonReaderListener(CartoonReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoaded() {
        try {
            CartoonChapterLoader.getInstance().refreshChapterKeys();
            // If refreshReader or showChapter throws, the outer catch skips the reset below, so
            // needRefresh stays true for the next load.
            if (this.activity.needRefresh) {
                try {
                    this.activity.resetPages();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.activity.refreshReader();
            } else {
                this.activity.showChapter(this.activity.currentChapter, 0);
            }
            this.activity.needRefresh = false;
        } catch (Exception e) {
            ActivityStack.showToast(this.activity, "");
        }
    }

    @Override
    public final void onLoadFailed() {
        ActivityStack.showToast(this.activity, "");
    }
}
