package com.sollalix.zhuishushenqi.huawei.ui.game;

import android.content.Context;
import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.IntentBuilder;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * A game of the game centre, opened with its id (a later issue brings the screen).
 */
public class GameDetailActivity extends BaseActivity {
    public static Intent createIntent(Context context, String gameId) {
        return new IntentBuilder().setTarget(context, GameDetailActivity.class).putString("game_id", gameId).getIntent();
    }
}
