/*
 * Scroll listener that pages FunMemeActivity's list. Each scroll callback checks whether the last
 * item is visible and starts a new MemeLoadTask unless the activity's reachedEnd or loading flag
 * is set.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.widget.AbsListView;

final class FunMemeScrollListener implements AbsListView.OnScrollListener {
    private FunMemeActivity activity;

    FunMemeScrollListener(FunMemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Load the next page once the end of the list is visible
        if (firstVisibleItem + visibleItemCount >= totalItemCount && !this.activity.reachedEnd && !this.activity.loading) {
            this.activity.new MemeLoadTask().start(new Void[0]);
        }
    }
}
