/*
 * Handles pull-down refresh on the post list by hiding the empty-state text and scheduling
 * CommonPostReloadRunnable to run one second later.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import com.sollalix.zhuishushenqi.huawei.ui.post.CommonPostListActivity;

final class CommonPostPullDownListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final CommonPostListActivity activity;

    CommonPostPullDownListener(CommonPostListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        this.activity.emptyText.setVisibility(View.GONE);
        // new Handler() binds to the calling thread's looper, so the reload runs 1000 ms later on
        // the thread that delivered onRefresh.
        Handler handler = new Handler();
        CommonPostReloadRunnable runnable = new CommonPostReloadRunnable(this);
        handler.postDelayed(runnable, 1000L);
    }
}
