/*
 * Dialog button handler that only finishes the home activity and leaves the player alone, unlike
 * ExitClearCacheListener.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.content.DialogInterface;

final class ExitConfirmListener implements DialogInterface.OnClickListener
{
    private HomeActivity activity;

    ExitConfirmListener(HomeActivity a)
    {
        this.activity = a;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        this.activity.finish();
    }
}
