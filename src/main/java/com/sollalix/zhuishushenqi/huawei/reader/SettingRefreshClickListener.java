/*
 * On tap, has the controller reload its settings, then makes the widget save them and refresh its
 * views, in that order.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

final class SettingRefreshClickListener
        implements View.OnClickListener {
    private SettingWidget widget;

    SettingRefreshClickListener(SettingWidget widget) {
        this.widget = widget;
    }

    public final void onClick(View paramView) {
        widget.controller.reloadSettings();
        widget.saveSettings();
        widget.refreshViews();
    }
}
