/*
 * Popup dismiss callback that forwards to HomeActivity.onPopupDismissed, so the activity can react
 * when its popup closes.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.widget.PopupWindow;

final class HomeDismissListener implements PopupWindow.OnDismissListener
{
    private HomeActivity activity;

    HomeDismissListener(HomeActivity act)
    {
        this.activity = act;
    }

    public final void onDismiss()
    {
        this.activity.onPopupDismissed();
    }
}
