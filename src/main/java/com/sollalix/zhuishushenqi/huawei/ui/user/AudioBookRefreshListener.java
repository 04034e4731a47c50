/*
 * Pull-to-refresh handler for the audio book list fragment: it keeps the refresh indicator
 * showing, then clears, reloads and redraws the fragment's data.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class AudioBookRefreshListener
        implements PullToRefreshBase.OnRefreshListener<ListView> {
    private AudioBookListFragment fragment;

    AudioBookRefreshListener(AudioBookListFragment fragment) {
        this.fragment = fragment;
    }

    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The four fragment calls below run one after another in this order, so updateViews sees
        // whatever state the two loads left behind.
        refreshView.setRefreshing(true);
        this.fragment.resetData();
        this.fragment.loadData();
        this.fragment.loadExtraData();
        this.fragment.updateViews();
    }
}
