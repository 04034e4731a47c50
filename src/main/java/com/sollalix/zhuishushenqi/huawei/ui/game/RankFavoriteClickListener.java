/*
 * Click handler for a button in a rank list row that passes the row's game and the rank fragment's
 * activity to UserSession.openGame.
 */
package com.sollalix.zhuishushenqi.huawei.ui.game;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.Game;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class RankFavoriteClickListener implements View.OnClickListener {

	private GameRankListFragment.RankAdapter adapter;
	private Game game;

	RankFavoriteClickListener(GameRankListFragment.RankAdapter adapter, Game game) {
		this.adapter = adapter;
		this.game = game;
	}

	@Override
	public final void onClick(View v) {
		UserSession.openGame(adapter.fragment.getActivity(), game);
	}

}
