/*
 * Turns the activity's action callback into a post reload: each onAction call runs
 * CommonPostListActivity.refreshPosts.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import com.sollalix.zhuishushenqi.huawei.ui.post.CommonPostListActivity;

final class CommonPostListRefreshListener implements BaseActivity.ActionCallback {
    private CommonPostListActivity activity;

    CommonPostListRefreshListener(CommonPostListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        this.activity.refreshPosts();
    }
}
