package com.sollalix.zhuishushenqi.huawei.ui.game;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.Game;
import com.sollalix.zhuishushenqi.huawei.ui.BaseLoadingActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.List;

/**
 * The micro games played on this device, the last played first: a tap opens the game's page as
 * kept here, its button plays it again.
 */
public class GameLocalListActivity extends BaseLoadingActivity {
    private List<Game> games;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.scroll_listview);
        setActionBarTitle(getString(R.string.game_local_title));
        loadData();
    }

    @Override
    protected final void loadData() {
        this.games = UserSession.getLocalGames(this);
        ((ListView) findViewById(R.id.content_scroll_list)).setAdapter(new GameLocalListAdapter());
        if (this.games.isEmpty()) {
            showEmpty();
        } else {
            showContent();
        }
    }

    final class GameLocalListAdapter extends GameRankListFragment.GameRowsAdapter {
        final GameLocalListActivity activity = GameLocalListActivity.this;

        GameLocalListAdapter() {
            super(games);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Game game = games.get(position);
            View row = GameRankListFragment.bindRow(getLayoutInflater(), convertView, parent, game, null);
            row.setOnClickListener(new GameLocalDetailClickListener(this, game));
            row.findViewById(R.id.game_open).setOnClickListener(new GameLocalFavoriteClickListener(this, game));
            return row;
        }
    }
}
