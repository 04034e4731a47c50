/*
 * Applies a follow-status result to PostDetailActivity on the UI thread. followState becomes 1
 * only when the result is ok and followed, and 0 otherwise; followButton is shown whenever the
 * state is 0.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.FollowResult;

final class PostDetailFollowRunnable implements Runnable {
    private Object result;
    private PostDetailFollowCallback callback;


    PostDetailFollowRunnable(PostDetailFollowCallback callback, Object result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        try {
            // A result that is not a FollowResult throws ClassCastException here. It is only
            // logged, and followState and the button stay as they were.
            FollowResult followResult = (FollowResult) this.result;
            // A null or failed result counts as not followed.
            if (followResult == null || !followResult.isOk()) {
                this.callback.activity.followState = 0;
                this.callback.activity.followButton.setVisibility(View.VISIBLE);
            } else if (followResult.isFollowed()) {
                this.callback.activity.followState = 1;
            } else {
                this.callback.activity.followState = 0;
            }
            if (this.callback.activity.followState == 0) {
                this.callback.activity.followButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
