/*
 * Runnable that sends a broadcast with the action broadcastOnThemeChanged from the transparent
 * home activity.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.content.Intent;

final class ThemeChangedBroadcastTask implements Runnable
{
    private HomeTransparentActivity activity;

    ThemeChangedBroadcastTask(HomeTransparentActivity act)
    {
        this.activity = act;
    }

    public final void run()
    {
        Intent intent = new Intent();
        intent.setAction("broadcastOnThemeChanged");
        // Receivers registered for this action are notified that the theme changed.
        this.activity.sendBroadcast(intent);
    }
}
