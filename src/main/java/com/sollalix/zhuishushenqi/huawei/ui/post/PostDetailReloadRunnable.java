package com.sollalix.zhuishushenqi.huawei.ui.post;

/**
 * Reload runnable. It passes true to access$4000, where the footer and scroll paths pass false.
 */
final class PostDetailReloadRunnable implements Runnable {
    private PostDetailActivity activity;

    PostDetailReloadRunnable(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PostDetailActivity.access$4000(this.activity, true);
    }
}
