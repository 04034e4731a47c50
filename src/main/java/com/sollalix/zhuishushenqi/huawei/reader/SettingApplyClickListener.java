/*
 * On tap, has the controller apply its settings, then makes the widget save them and refresh its
 * views, in that order.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

final class SettingApplyClickListener
        implements View.OnClickListener {
    private SettingWidget widget;

    SettingApplyClickListener(SettingWidget widget) {
        this.widget = widget;
    }

    public final void onClick(View paramView) {
        widget.controller.applySettings();
        widget.saveSettings();
        widget.refreshViews();
    }
}
