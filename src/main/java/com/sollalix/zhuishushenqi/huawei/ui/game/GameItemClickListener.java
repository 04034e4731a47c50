/*
 * Click handler for the game layout's promotion item that opens GameDetailActivity for the
 * fragment's game and then logs a layout promotion event with that game's name.
 */
package com.sollalix.zhuishushenqi.huawei.ui.game;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class GameItemClickListener implements View.OnClickListener {
    private GameLayoutFragment.LayoutAdapter adapter;

    GameItemClickListener(GameLayoutFragment.LayoutAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View paramView) {
        // The game's id and name are read from the fragment when the item is clicked, not when the
        // listener is built.
        this.adapter.fragment.startActivity(GameDetailActivity.buildIntent(adapter.fragment.getActivity(), adapter.fragment.game.get_id()));
        AnalyticsTracker.trackGameCenterLayoutPromotion(adapter.fragment.getActivity(), adapter.fragment.game.getName());
    }
}
