package com.sollalix.zhuishushenqi.huawei.ui.post;

/**
 * Reload runnable. It passes true to loadComments, where the footer and scroll paths pass false.
 */
final class PostDetailReloadRunnable implements Runnable {
    private PostDetailActivity activity;

    PostDetailReloadRunnable(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.loadComments(true);
    }
}
