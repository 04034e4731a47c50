/*
 * Forwards the charge level from each battery broadcast to the reader activity through
 * updateBatteryLevel.
 */
package com.peltario.epubreader.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

final class BatteryLevelReceiver extends BroadcastReceiver {

    private CoreReaderActivity activity;

    BatteryLevelReceiver(CoreReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        // An intent without the level extra passes 100 on to the activity.
        final int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 100);
        activity.updateBatteryLevel(level);
    }
}
