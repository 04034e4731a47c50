/*
 * On tap, calls onActionClick on the SettingActionCallback given at construction. The widget
 * argument is not stored.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

final class SettingCommandClickListener
        implements View.OnClickListener {
    private SettingWidget.SettingActionCallback command;
    SettingCommandClickListener(SettingWidget paramSettingWidget,
                                SettingWidget.SettingActionCallback command) {

        this.command = command;
    }

    public final void onClick(View paramView) {
        this.command.onActionClick();
    }
}
