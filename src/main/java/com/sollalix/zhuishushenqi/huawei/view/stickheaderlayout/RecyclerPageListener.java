/*
 * Tracks a page RecyclerView's vertical scroll position by summing scroll deltas, and reports the
 * running total with the page index to the pager manager.
 */
package com.sollalix.zhuishushenqi.huawei.view.stickheaderlayout;

import android.support.v7.widget.RecyclerView;

final class RecyclerPageListener extends RecyclerView.OnScrollListener {
    private PlaceHoderHeaderLayout layout;
    private StickHeaderViewPagerManager manager;
    private int index;

    RecyclerPageListener(PlaceHoderHeaderLayout layout, StickHeaderViewPagerManager manager, int index) {
        this.layout = layout;
        this.manager = manager;
        this.index = index;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The total is stored on the layout, not here, so code sharing that layout sees it; e.g.
        // deltas 40 then -15 give 25.
        this.layout.recyclerScrollY = this.layout.recyclerScrollY + dy;
        this.manager.onRecyclerViewScrolled(recyclerView, this.layout.recyclerScrollY, this.index, false);
    }
}
