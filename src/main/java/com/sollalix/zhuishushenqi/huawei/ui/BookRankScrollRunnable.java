/*
 * Smoothly scrolls the activity's list so the item at the event's index sits flush with the top,
 * at a pixel offset of 0.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.annotation.TargetApi;

import com.sollalix.zhuishushenqi.huawei.event.IndexEvent;

final class BookRankScrollRunnable implements Runnable {
    private BookRankListActivity activity;
    private IndexEvent event;

    BookRankScrollRunnable(BookRankListActivity activity, IndexEvent event) {
        this.activity = activity;
        this.event = event;
    }

    /**
     * smoothScrollToPositionFromTop exists from API level 11, which this annotation declares for
     * lint.
     */
    @TargetApi(11)
    public final void run() {
        this.activity.listView.smoothScrollToPositionFromTop(this.event.getIndex(), 0);
    }
}
