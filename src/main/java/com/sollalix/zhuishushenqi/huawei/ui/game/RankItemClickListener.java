/*
 * Opens the detail screen for a tapped rank row, taking the H5 flag from the game itself.
 */
package com.sollalix.zhuishushenqi.huawei.ui.game;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sollalix.zhuishushenqi.huawei.model.Game;

final class RankItemClickListener implements AdapterView.OnItemClickListener {
	private GameRankListFragment fragment;

	RankItemClickListener(GameRankListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int headerSize = fragment.listView.getHeaderViewsCount();
		// List positions count header rows first: with one header, position 3 is games index 2.
		// Taps on headers, or on rows past the end of games, are ignored.
		int itemIndex = position - headerSize;
		if (itemIndex >= 0 && itemIndex < fragment.games.size()) {
			Game game = fragment.games.get(itemIndex);
			Intent intent = GameDetailActivity.createIntent(fragment.getActivity(), game.get_id(), game.isH5Game(), false);
			fragment.startActivity(intent);
		}
	}

}
