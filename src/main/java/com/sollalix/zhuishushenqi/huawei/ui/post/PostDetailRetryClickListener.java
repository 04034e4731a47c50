/*
 * Ignores the clicked view. Each click reloads the post page through loadData and does no task
 * check of its own.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;

/**
 * Retry button. It hands straight to loadData.
 */
final class PostDetailRetryClickListener implements View.OnClickListener {
    private PostDetailActivity activity;

    PostDetailRetryClickListener(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.loadData();
    }
}
