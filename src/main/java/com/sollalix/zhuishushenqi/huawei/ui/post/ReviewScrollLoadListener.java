/*
 * Loads more comments when the review's list reaches its last item, but only if commentTask is
 * null or finished. Reaching the end during a load starts nothing.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.os.AsyncTask;

import com.sollalix.zhuishushenqi.huawei.widget.ScrollLoadListView;

final class ReviewScrollLoadListener implements ScrollLoadListView.OnLastItemListener {
    private ReviewActivity activity;

    ReviewScrollLoadListener(ReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLastItem() {
        if (this.activity.commentTask == null || this.activity.commentTask.getStatus() == AsyncTask.Status.FINISHED) {
            this.activity.loadComments(false);
        }
    }
}
