/*
 * Keeps the stick header layout's summed RecyclerView scroll offset and drives the header from it.
 */
package com.sollalix.zhuishushenqi.huawei.view.stickheaderlayout;

import android.support.v7.widget.RecyclerView;

final class StickHeaderRecyclerListener extends RecyclerView.OnScrollListener {
    private StickHeaderLayout stickHeaderLayout;

    StickHeaderRecyclerListener(StickHeaderLayout stickHeaderLayout) {
        this.stickHeaderLayout = stickHeaderLayout;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // RecyclerView reports only deltas, so the total is summed here; e.g. 30 then 20 gives 50,
        // which is passed with isHeader false.
        this.stickHeaderLayout.recyclerScrollY = this.stickHeaderLayout.recyclerScrollY + dy;
        this.stickHeaderLayout.updateHeaderForScrollY(this.stickHeaderLayout.recyclerScrollY, false);
    }
}
