/*
 * Click handler for a button in a game list row that hands the row's game and the list activity to
 * UserSession.openGame, keeping no other state.
 */
package com.sollalix.zhuishushenqi.huawei.ui.game;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.Game;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class GameListFavoriteClickListener implements View.OnClickListener {

	private GameListActivity.GameListAdapter adapter;
	private Game game;

	GameListFavoriteClickListener(GameListActivity.GameListAdapter adapter, Game game) {
		this.adapter = adapter;
		this.game = game;
	}

	@Override
	public final void onClick(View v) {
		UserSession.openGame(adapter.activity, game);
	}

}
