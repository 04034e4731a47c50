/*
 * On tap, calls onReadModeClick on the OnReadModeListener given at construction. The widget passed
 * alongside it is not stored.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

final class SettingSecondaryClickListener
        implements View.OnClickListener {
    private SettingWidget.OnReadModeListener secondaryAction;
    SettingSecondaryClickListener(SettingWidget paramSettingWidget,
                                  SettingWidget.OnReadModeListener paramOnReadModeListener1) {

        this.secondaryAction = paramOnReadModeListener1;
    }

    public final void onClick(View paramView) {
        this.secondaryAction.onReadModeClick();
    }
}
