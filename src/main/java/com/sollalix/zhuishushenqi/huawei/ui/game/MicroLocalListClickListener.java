/*
 * Opens the local game list screen from the micro-game fragment, using the fragment's activity as
 * the intent's context and the fragment to start it.
 */
package com.sollalix.zhuishushenqi.huawei.ui.game;

import android.content.Intent;
import android.view.View;

final class MicroLocalListClickListener implements View.OnClickListener {
	private GameMicroFragment.LayoutAdapter adapter;

	MicroLocalListClickListener(GameMicroFragment.LayoutAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.fragment.getActivity(), GameLocalListActivity.class);
		adapter.fragment.startActivity(intent);
	}
}
