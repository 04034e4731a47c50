/*
 * Receives broadcasts and, without looking at the intent, calls refresh on the GameLayoutFragment
 * it was constructed with.
 */
package com.sollalix.zhuishushenqi.huawei.ui.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class GameRefreshReceiver extends BroadcastReceiver {
	private GameLayoutFragment fragment;

	GameRefreshReceiver(GameLayoutFragment paramGameLayoutFragment) {
		this.fragment = paramGameLayoutFragment;
	}

	public final void onReceive(Context paramContext, Intent paramIntent) {
		this.fragment.refresh();
	}
}
