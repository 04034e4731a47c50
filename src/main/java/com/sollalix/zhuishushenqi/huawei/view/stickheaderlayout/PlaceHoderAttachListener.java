/*
 * Re-attaches a placeholder layout to the pager manager each time the layout is attached to a
 * window, passing the manager's header offset and the page index given at construction.
 */
package com.sollalix.zhuishushenqi.huawei.view.stickheaderlayout;

final class PlaceHoderAttachListener implements PlaceHoderHeaderLayout.OnAttachedToWindowListener {
    private PlaceHoderHeaderLayout layout;
    private StickHeaderViewPagerManager manager;
    private int index;

    PlaceHoderAttachListener(StickHeaderViewPagerManager manager, PlaceHoderHeaderLayout layout, int index) {
        this.manager = manager;
        this.layout = layout;
        this.index = index;
    }

    @Override
    public final void onAttachedToWindow() {
        // Reads headerOffset at call time, so an offset set while detached is picked up.
        this.layout.attachPagerManager(manager.headerOffset, manager, index);
    }
}
