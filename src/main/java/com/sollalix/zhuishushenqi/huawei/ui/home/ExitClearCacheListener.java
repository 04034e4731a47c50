/*
 * Dialog button handler that pauses playback through PlayerManager, reinitialises it and then
 * finishes the home activity.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.content.DialogInterface;

import com.sollalix.zhuishushenqi.huawei.util.PlayerManager;

final class ExitClearCacheListener implements DialogInterface.OnClickListener
{
    private HomeActivity activity;

    ExitClearCacheListener(HomeActivity a)
    {
        this.activity = a;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        // The player is paused and reinitialised before finish, so playback does not outlive the
        // activity's close.
        PlayerManager.getInstance();
        PlayerManager.pause();
        PlayerManager.getInstance();
        PlayerManager.reinit();
        this.activity.finish();
    }
}
