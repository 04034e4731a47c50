/*
 * Adapter observer that reacts only to insertions; other kinds of change keep the base class's
 * default behaviour.
 */
package com.sollalix.zhuishushenqi.huawei.view.stickheaderlayout;

import android.support.v7.widget.RecyclerView;

/**
 * Refreshes the owning layout's placeholder whenever rows are inserted.
 */
final class RecyclerDataObserver extends RecyclerView.AdapterDataObserver {
    private PlaceHoderHeaderLayout layout;

    RecyclerDataObserver(PlaceHoderHeaderLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        // The base call runs first, then the layout refreshes its placeholder.
        super.onItemRangeInserted(positionStart, itemCount);
        this.layout.refreshPlaceholder();
    }
}
