/*
 * Forwards a tap on a game gift group to a static helper on GameGiftGroupAdapter, passing the
 * adapter and the group's game.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.GameGiftGroup;

final class GameGiftClickListener implements View.OnClickListener {
    private GameGiftGroupAdapter adapter;
    private GameGiftGroup group;

    GameGiftClickListener(GameGiftGroupAdapter adapter, GameGiftGroup group) {
        this.adapter = adapter;
        this.group = group;
    }

    public final void onClick(View v) {
        GameGiftGroupAdapter.access$3600(this.adapter, this.group.getGame());
    }
}
