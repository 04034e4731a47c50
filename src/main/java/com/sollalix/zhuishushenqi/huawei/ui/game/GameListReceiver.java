/*
 * Broadcast receiver that ignores the intent's content and makes the owning game list activity
 * reload its list each time it fires.
 */
package com.sollalix.zhuishushenqi.huawei.ui.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class GameListReceiver extends BroadcastReceiver {

	private GameListActivity activity;

	GameListReceiver(GameListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		activity.reloadList();
	}

}
