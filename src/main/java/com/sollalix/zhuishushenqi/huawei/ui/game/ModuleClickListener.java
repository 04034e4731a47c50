/*
 * Opens the game list screen for a layout module's game group. It passes the group's name as the
 * list title and its id as the list id, under the extras game_list_title and game_list_id.
 */
package com.sollalix.zhuishushenqi.huawei.ui.game;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.GameLayoutRoot;

final class ModuleClickListener implements View.OnClickListener {
	private GameLayoutFragment.LayoutAdapter adapter;
	private GameLayoutRoot.ModuleLayout layout;

	ModuleClickListener(GameLayoutFragment.LayoutAdapter adapter, GameLayoutRoot.ModuleLayout layout) {
		this.adapter = adapter;
		this.layout = layout;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.fragment.getActivity(), GameListActivity.class);
		intent.putExtra("game_list_title", layout.getGameGroup().getName());
		intent.putExtra("game_list_id", layout.getGameGroup().get_id());
		adapter.fragment.startActivity(intent);
	}
}
