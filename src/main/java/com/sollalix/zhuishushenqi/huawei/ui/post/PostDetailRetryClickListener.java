package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;

/**
 * Retry button. It hands straight to access$5300.
 */
final class PostDetailRetryClickListener implements View.OnClickListener {
    private PostDetailActivity activity;

    PostDetailRetryClickListener(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PostDetailActivity.access$5300(this.activity);
    }
}
