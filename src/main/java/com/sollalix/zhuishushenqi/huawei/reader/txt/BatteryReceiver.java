/*
 * Receives battery broadcasts and turns their level and scale extras into a percentage. The
 * percentage is passed to every page binder only when it differs from the activity's stored
 * batteryLevel.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.reader.PageBinder;

final class BatteryReceiver extends BroadcastReceiver {
    private ReaderTxtActivity activity;

    BatteryReceiver(ReaderTxtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra("level", 0);
        int scale = intent.getIntExtra("scale", 100);
        // Integer division truncates: level 37 with scale 50 gives 3700 / 50 = 74. Missing extras
        // fall back to 0 and 100, which gives 0.
        int eventLevel = (level * 100) / scale;
        // An equal reading leaves the binders untouched, and the stored value is updated before
        // any binder is told.
        if (this.activity.batteryLevel != eventLevel) {
            this.activity.batteryLevel = eventLevel;
            for (PageBinder pageBinder : this.activity.pageBinders) {
                pageBinder.setBatteryLevel(eventLevel);
            }
        }
    }
}
