/*
 * Handles a pull-to-refresh on BookShortListFragment's list by hiding the empty view. After 1000
 * ms it runs ShortRefreshRunnable, which reaches the fragment through shortFragment.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class ShortListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final BookShortListFragment shortFragment;

    ShortListRefreshListener(BookShortListFragment fragment) {
        this.shortFragment = fragment;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        this.shortFragment.emptyView.setVisibility(View.GONE);
        // The Handler uses the calling thread's Looper, so the runnable later runs on that thread.
        new Handler().postDelayed(new ShortRefreshRunnable(this), 1000);
    }
}
