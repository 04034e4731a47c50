/*
 * Handles pull-to-refresh on OtherUserActivity by hiding its empty view and posting
 * OtherUserRefreshRunnable, which reaches the activity through this listener.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class OtherUserRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    /**
     * Not private because OtherUserRefreshRunnable reads it.
     */
    final OtherUserActivity activity;

    OtherUserRefreshListener(OtherUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // The reload runs one second later on the thread that called onRefresh.
        activity.emptyView.setVisibility(View.GONE);
        new Handler().postDelayed(new OtherUserRefreshRunnable(this), 1000);
    }
}
