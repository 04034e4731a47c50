/*
 * Handles a dialog button click for MhdListActivity by showing a toast, starting a fresh
 * MhdSyncTask and recording the click with AnalyticsTracker.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.DialogInterface;

import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.MhdSyncTask;

final class MhdDialogClickListener implements DialogInterface.OnClickListener {
    private MhdListActivity activity;

    MhdDialogClickListener(MhdListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ActivityStack.showToast(this.activity, "");
        // which is ignored, so every button of the dialog runs the sync, and each click starts a
        // new task instance.
        new MhdSyncTask(this.activity).start();
        AnalyticsTracker.trackMhdDownloadClick(this.activity);
    }
}
