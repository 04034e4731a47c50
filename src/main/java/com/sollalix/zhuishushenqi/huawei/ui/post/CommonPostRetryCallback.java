/*
 * Connects BaseActivity's ActionCallback to CommonPostListActivity, so any onAction the base
 * activity fires opens post writing through writePost.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

final class CommonPostRetryCallback implements BaseActivity.ActionCallback {
    private CommonPostListActivity commonPostActivity;

    CommonPostRetryCallback(CommonPostListActivity activity) {
        this.commonPostActivity = activity;
    }

    @Override
    public final void onAction() {
        this.commonPostActivity.writePost();
    }
}
