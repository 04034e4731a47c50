package com.sollalix.zhuishushenqi.huawei.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.Game;
import com.sollalix.zhuishushenqi.huawei.ui.SmartImageView;

/**
 * A game's row: icon, name, description and its button; a tap opens the game's details.
 */
public class GameLayoutItemView extends LinearLayout {
    public GameLayoutItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(Game game) {
        ((SmartImageView) findViewById(R.id.game_icon)).setImageUrl(game.getFullIcon(), R.drawable.cover_default);
        ((TextView) findViewById(R.id.game_name)).setText(game.getName());
        ((TextView) findViewById(R.id.game_desc)).setText(game.getShortDesc());
        ((GameDownloadButton) findViewById(R.id.game_button)).bind(game);
        setOnClickListener(new GameDetailClickListener(this, game));
    }
}
