package com.sollalix.zhuishushenqi.huawei.view.stickheaderlayout;

import android.support.v7.widget.RecyclerView;

/**
 * Refreshes the owning layout's placeholder whenever b is called.
 */
final class RecyclerDataObserver extends RecyclerView.c {
    private PlaceHoderHeaderLayout layout;

    RecyclerDataObserver(PlaceHoderHeaderLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void b(int positionStart, int itemCount) {
        // The superclass runs before the refresh.
        super.b(positionStart, itemCount);
        this.layout.refreshPlaceholder();
    }
}
