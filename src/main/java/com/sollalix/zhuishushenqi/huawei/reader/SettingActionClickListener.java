/*
 * On tap, calls onFontSettingClick on the OnFontSettingListener given at construction. The widget
 * argument is not kept.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

final class SettingActionClickListener
        implements View.OnClickListener {
    private SettingWidget.OnFontSettingListener action;
    SettingActionClickListener(SettingWidget paramSettingWidget,
                               SettingWidget.OnFontSettingListener action) {

        this.action = action;
    }

    public final void onClick(View paramView) {
        this.action.onFontSettingClick();
    }
}
