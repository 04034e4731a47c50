/*
 * Opens the detail screen for a tapped game list row and records the game's name with the tracker.
 */
package com.sollalix.zhuishushenqi.huawei.ui.game;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sollalix.zhuishushenqi.huawei.model.Game;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class GameListItemClickListener implements AdapterView.OnItemClickListener {
	private GameListActivity listActivity;

	GameListItemClickListener(GameListActivity listActivity) {
		this.listActivity = listActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position is used directly as an index into games, so the list must not carry header
		// rows.
		Game game = listActivity.games.get(position);
		// The third flag is true when the whole list is H5-only or when this game is an H5 game.
		Intent intent = GameDetailActivity.createIntent(listActivity, game.get_id(), listActivity.h5Only || game.isH5Game(), false);
		listActivity.startActivity(intent);
		AnalyticsTracker.trackGamePastedItemClick(listActivity, game.getName());
	}

}
