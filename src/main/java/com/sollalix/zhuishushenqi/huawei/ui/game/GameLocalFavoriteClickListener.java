/*
 * Click handler for a row button in the local game list that passes the row's game and the list
 * activity to UserSession.openLocalGame, doing nothing else.
 */
package com.sollalix.zhuishushenqi.huawei.ui.game;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.Game;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class GameLocalFavoriteClickListener implements View.OnClickListener {
	private GameLocalListActivity.GameLocalListAdapter adapter;
	private Game game;

	GameLocalFavoriteClickListener(GameLocalListActivity.GameLocalListAdapter adapter, Game game) {
		this.adapter = adapter;
		this.game = game;
	}

	@Override
	public final void onClick(View v) {
		UserSession.openLocalGame(adapter.activity, game);
	}

}
