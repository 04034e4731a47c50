/*
 * Opens the detail screen of a locally listed game by its id; unlike the other list listeners, it
 * passes true for both flags of GameDetailActivity.createIntent.
 */
package com.sollalix.zhuishushenqi.huawei.ui.game;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.Game;

final class GameLocalDetailClickListener implements View.OnClickListener {
	private GameLocalListActivity.GameLocalListAdapter adapter;
	private Game game;

	GameLocalDetailClickListener(GameLocalListActivity.GameLocalListAdapter adapter, Game game) {
		this.adapter = adapter;
		this.game = game;
	}

	@Override
	public final void onClick(View v) {
		adapter.activity.startActivity(GameDetailActivity.createIntent(adapter.activity, game.get_id(), true,
				true));
	}

}
