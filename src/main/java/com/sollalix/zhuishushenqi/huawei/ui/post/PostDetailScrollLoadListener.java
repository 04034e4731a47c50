/*
 * Loads more comments when the list reaches its last item, passing false like the footer tap does.
 * It loads only if commentTask is null or finished, so scrolling during a load starts nothing.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.os.AsyncTask;

import com.sollalix.zhuishushenqi.huawei.widget.ScrollLoadListView;

final class PostDetailScrollLoadListener implements ScrollLoadListView.OnLastItemListener {
    private PostDetailActivity activity;

    PostDetailScrollLoadListener(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLastItem() {
        if (this.activity.commentTask == null || this.activity.commentTask.getStatus() == AsyncTask.Status.FINISHED) {
            this.activity.loadComments(false);
        }
    }
}
