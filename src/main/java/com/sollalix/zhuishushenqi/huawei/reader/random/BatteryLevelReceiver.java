/*
 * Converts a battery broadcast into a percentage and pushes it to every page binder of the
 * activity, but only when it differs from the last stored level.
 */
package com.sollalix.zhuishushenqi.huawei.reader.random;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.reader.PageBinder;

final class BatteryLevelReceiver extends BroadcastReceiver {

	private ReaderRandomActivity activity;

	BatteryLevelReceiver(ReaderRandomActivity activity) {
		this.activity = activity;
	}

	public void onReceive(Context context, Intent intent) {
		// Integer percent: level 45 of scale 50 gives 4500 / 50 = 90; a missing level extra gives
		// 0.
		int level = 100 * intent.getIntExtra("level", 0) / intent.getIntExtra("scale", 100);
		if (this.activity.batteryLevel != level) {
			activity.batteryLevel = level;
			PageBinder[] binders = activity.pageBinders;
			int n = binders.length;
			for (int i = 0; i < n; i++) {
				binders[i].setBatteryLevel(level);
			}
		}
	}
	
}
