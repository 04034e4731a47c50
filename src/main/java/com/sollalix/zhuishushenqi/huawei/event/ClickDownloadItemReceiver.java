/*
 * On any broadcast it receives, opens the system downloads list and ignores the intent's contents.
 */
package com.sollalix.zhuishushenqi.huawei.event;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ClickDownloadItemReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
            Intent myIntent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
            // A receiver's context is not an Activity, so starting an activity from it requires
            // FLAG_ACTIVITY_NEW_TASK.
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(myIntent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }

    }
}
