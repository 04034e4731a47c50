/*
 * Scroll listener for a list on one pager page: it forwards every list event to the owning
 * placeholder layout's own scroll listener, and also passes scroll positions to the pager manager
 * with the page index.
 */
package com.sollalix.zhuishushenqi.huawei.view.stickheaderlayout;

import android.widget.AbsListView;

final class ListViewPageListener implements AbsListView.OnScrollListener {
    private PlaceHoderHeaderLayout layout;
    private StickHeaderViewPagerManager manager;
    private int index;

    ListViewPageListener(PlaceHoderHeaderLayout layout, StickHeaderViewPagerManager manager, int index) {
        this.layout = layout;
        this.manager = manager;
        this.index = index;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        this.layout.listScrollListener.onScrollStateChanged(scrollState);
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.layout.listScrollListener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
        // The manager moves the shared header only when this index is the pager's current page.
        this.manager.onListViewScrolled(view, firstVisibleItem, visibleItemCount, totalItemCount, this.index);
    }
}
