/*
 * Broadcast receiver that ignores the intent's content and makes the owning rank list fragment
 * reload its list each time it fires.
 */
package com.sollalix.zhuishushenqi.huawei.ui.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class RankReceiver extends BroadcastReceiver {

	private GameRankListFragment fragment;

	RankReceiver(GameRankListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		fragment.reloadList();
	}

}
