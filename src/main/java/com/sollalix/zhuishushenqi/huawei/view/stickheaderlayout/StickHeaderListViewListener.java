/*
 * Scroll listener for a list inside the stick header layout; it asks the layout to reposition its
 * header on every scroll event.
 */
package com.sollalix.zhuishushenqi.huawei.view.stickheaderlayout;

import android.widget.AbsListView;

final class StickHeaderListViewListener implements AbsListView.OnScrollListener {
    private StickHeaderLayout stickHeaderLayout;

    StickHeaderListViewListener(StickHeaderLayout stickHeaderLayout) {
        this.stickHeaderLayout = stickHeaderLayout;
    }

    /**
     * Scroll state changes are ignored; only position updates move the header.
     */
    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.stickHeaderLayout.updateHeaderForListView(view);
    }
}
