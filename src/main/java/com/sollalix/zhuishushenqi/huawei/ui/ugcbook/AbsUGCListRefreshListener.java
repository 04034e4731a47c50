/*
 * Handles a pull-to-refresh on the list fragment. It hides the empty view, then posts through the
 * list view an AbsUGCListDelayedLoadTask that runs one second later and replaces the fragment's
 * refresh task.
 */
package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class AbsUGCListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final AbsUGCListFragment fragment;

    AbsUGCListRefreshListener(AbsUGCListFragment fragment) {
        this.fragment = fragment;
    }

    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        this.fragment.emptyView.setVisibility(View.GONE);
        this.fragment.listView.postDelayed(new AbsUGCListDelayedLoadTask(this), 1000L);
    }
}
