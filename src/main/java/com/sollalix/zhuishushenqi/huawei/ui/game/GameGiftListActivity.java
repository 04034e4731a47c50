package com.sollalix.zhuishushenqi.huawei.ui.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.GameGiftGroupAdapter;
import com.sollalix.zhuishushenqi.huawei.model.GameGift;
import com.sollalix.zhuishushenqi.huawei.model.GameGiftGroup;
import com.sollalix.zhuishushenqi.huawei.model.GameGiftRoot;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * All the gifts of a list, under their games (list type 1: micro games' gifts).
 */
public class GameGiftListActivity extends BaseActivity {
    public static Intent createIntent(Activity activity, GameGiftRoot root, int listType) {
        return new Intent(activity, GameGiftListActivity.class).putExtra("gift_root", root).putExtra("list_type", listType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        String title = getIntent().getStringExtra("title");
        setActionBarTitle(TextUtils.isEmpty(title) ? getString(R.string.game_gift_title) : title);
        for (int id : new int[] {R.id.content_loading_pb, R.id.content_empty_text, R.id.content_load_error}) {
            findViewById(id).setVisibility(View.GONE);
        }
        Map<String, GameGiftGroup> groups = new LinkedHashMap<String, GameGiftGroup>();
        for (GameGift gift : ((GameGiftRoot) getIntent().getSerializableExtra("gift_root")).gifts) {
            if (!groups.containsKey(gift.game.get_id())) {
                groups.put(gift.game.get_id(), new GameGiftGroup(gift.game));
            }
            groups.get(gift.game.get_id()).getGifts().add(gift);
        }
        ((ListView) findViewById(R.id.content_list)).setAdapter(
                new GameGiftGroupAdapter(this, new ArrayList<GameGiftGroup>(groups.values()), getIntent().getIntExtra("list_type", 0) == 1));
    }
}
