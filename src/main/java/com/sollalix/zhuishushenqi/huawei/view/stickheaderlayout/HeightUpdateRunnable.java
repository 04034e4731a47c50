/*
 * Deferred task that resizes a layout's placeholder view to a height fixed at construction, so the
 * change can be posted and applied later.
 */
package com.sollalix.zhuishushenqi.huawei.view.stickheaderlayout;

import android.view.ViewGroup;

final class HeightUpdateRunnable implements Runnable {
    private PlaceHoderHeaderLayout layout;
    private int height;

    HeightUpdateRunnable(PlaceHoderHeaderLayout layout, int height) {
        this.layout = layout;
        this.height = height;
    }

    @Override
    public final void run() {
        ViewGroup.LayoutParams params = this.layout.placeholderView.getLayoutParams();
        // With no layout params yet, nothing changes and this height is not kept anywhere.
        if (params != null) {
            params.height = this.height;
            this.layout.placeholderView.setLayoutParams(params);
        }
    }
}
