/*
 * Receives the follow-status task result and ignores onStart. It hands the result to the UI
 * thread, where PostDetailFollowRunnable updates the activity.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;

final class PostDetailFollowCallback implements TaskListener {
    /**
     * Not private because PostDetailFollowRunnable reads it.
     */
    final PostDetailActivity activity;

    PostDetailFollowCallback(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart(Object object) {
    }

    @Override
    public final void onResult(Object object) {
        activity.runOnUiThread(new PostDetailFollowRunnable(this, object));
    }
}
