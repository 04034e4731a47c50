package com.sollalix.zhuishushenqi.huawei.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.GameGiftRoot;

/**
 * A game's gifts on its page: the first two, and a link to all of them (GameGiftListActivity);
 * hidden when the game has none.
 */
public class GameGiftView extends LinearLayout {
    private static final int SHOWN = 2;
    /** 1 for a micro game's gifts, 0 for an app's. */
    int listType;

    public GameGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(GameGiftRoot root, int listType) {
        this.listType = listType;
        setVisibility(root.gifts == null || root.gifts.length == 0 ? GONE : VISIBLE);
        ViewGroup items = (ViewGroup) findViewById(R.id.game_gift_items);
        items.removeAllViews();
        for (int i = 0; root.gifts != null && i < root.gifts.length && i < SHOWN; i++) {
            GameGiftItemView item = (GameGiftItemView) LayoutInflater.from(getContext()).inflate(R.layout.widget_game_gift_item, items, false);
            item.bind(root.gifts[i], listType == 1);
            items.addView(item);
        }
        findViewById(R.id.game_gift_all).setOnClickListener(new GameGiftListClickListener(this, root));
    }
}
