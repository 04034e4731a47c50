/*
 * When the popup closes, resets the main activity's filter title to "筛选" through setFilterTitle.
 */
package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import android.widget.PopupWindow;

final class UGCMainPopupDismissListener implements PopupWindow.OnDismissListener {
    private UGCMainActivity activity;

    UGCMainPopupDismissListener(UGCMainActivity activity) {
        this.activity = activity;
    }

    public final void onDismiss() {
        this.activity.setFilterTitle("筛选");
    }
}
