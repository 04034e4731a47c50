/*
 * On any received intent, calls refresh on every entry of the activity's pageBinders array. There
 * is no null check here, so each slot must be filled before a broadcast arrives.
 */
package com.sollalix.zhuishushenqi.huawei.reader.random;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.reader.PageBinder;

final class ReaderRefreshReceiver extends BroadcastReceiver {

	private ReaderRandomActivity activity;

	ReaderRefreshReceiver(ReaderRandomActivity activity) {
		this.activity = activity;
	}

	public void onReceive(Context context, Intent intent) {
		PageBinder[] binders = activity.pageBinders;
		int length = binders.length;
		for (int i = 0; i < length; i++) {
			binders[i].refresh();
		}
	}

}
