package com.sollalix.zhuishushenqi.huawei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.Game;
import com.sollalix.zhuishushenqi.huawei.model.GameGift;
import com.sollalix.zhuishushenqi.huawei.model.GameGiftGroup;
import com.sollalix.zhuishushenqi.huawei.ui.game.GameDetailActivity;
import com.sollalix.zhuishushenqi.huawei.widget.GameGiftItemView;

import java.util.List;

/**
 * Gifts by game: each row is a game (a tap opens its page) with its gifts under it.
 */
public class GameGiftGroupAdapter extends BaseAdapter {
    private final Context context;
    private final List<GameGiftGroup> groups;
    private final boolean micro;

    public GameGiftGroupAdapter(Context context, List<GameGiftGroup> groups, boolean micro) {
        this.context = context;
        this.groups = groups;
        this.micro = micro;
    }

    @Override
    public int getCount() {
        return this.groups.size();
    }

    @Override
    public Object getItem(int position) {
        return this.groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View row = inflater.inflate(R.layout.list_item_game_gift_group, parent, false);
        GameGiftGroup group = this.groups.get(position);
        TextView name = (TextView) row.findViewById(R.id.game_gift_group_name);
        name.setText(group.getGame().getName());
        name.setOnClickListener(new GameGiftClickListener(this, group));
        ViewGroup gifts = (ViewGroup) row.findViewById(R.id.game_gift_group_items);
        for (GameGift gift : group.getGifts()) {
            GameGiftItemView item = (GameGiftItemView) inflater.inflate(R.layout.widget_game_gift_item, gifts, false);
            item.bind(gift, this.micro);
            gifts.addView(item);
        }
        return row;
    }

    /** Opens the game's page. */
    static void access$3600(GameGiftGroupAdapter adapter, Game game) {
        adapter.context.startActivity(GameDetailActivity.createIntent(adapter.context, game.get_id(), game.isH5Game(), false));
    }
}
