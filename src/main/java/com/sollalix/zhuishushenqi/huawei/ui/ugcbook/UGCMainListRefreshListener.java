/*
 * Handles pull-to-refresh on the main list. It hides the empty view and, after 1000 ms, runs a
 * UGCMainListDelayedLoadTask that replaces and starts the fragment's refresh task.
 */
package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class UGCMainListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final UGCMainListFragment fragment;

    UGCMainListRefreshListener(UGCMainListFragment fragment) {
        this.fragment = fragment;
    }

    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        this.fragment.emptyView.setVisibility(View.GONE);
        // A Handler built with no arguments posts to the looper of the thread that called
        // onRefresh.
        new Handler().postDelayed(new UGCMainListDelayedLoadTask(this), 1000);
    }
}
