package com.sollalix.zhuishushenqi.huawei.ui.game;

import android.app.DownloadManager;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.Game;
import com.sollalix.zhuishushenqi.huawei.model.GameGroupRoot;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseLoadingActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The games of a group (a module's or a category's), opened with its title and id; a tapped game
 * opens its page, its button plays or opens it. The list loads again when a download ends.
 */
public class GameListActivity extends BaseLoadingActivity {
    final List<Game> games = new ArrayList<Game>();
    /** Every game of the list is a micro game. */
    boolean h5Only;
    private GameListAdapter adapter;
    private GameListReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.scroll_listview);
        setActionBarTitle(getIntent().getStringExtra("game_list_title"));
        ListView listView = (ListView) findViewById(R.id.content_scroll_list);
        this.adapter = new GameListAdapter();
        listView.setAdapter(this.adapter);
        listView.setOnItemClickListener(new GameListItemClickListener(this));
        this.receiver = new GameListReceiver(this);
        registerReceiver(this.receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        loadData();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(this.receiver);
        super.onDestroy();
    }

    @Override
    protected final void loadData() {
        showLoading();
        new LoadTask().start(getIntent().getStringExtra("game_list_id"));
    }

    final void reloadList() {
        loadData();
    }

    final class GameListAdapter extends GameRankListFragment.GameRowsAdapter {
        final GameListActivity activity = GameListActivity.this;

        GameListAdapter() {
            super(games);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Game game = games.get(position);
            View row = GameRankListFragment.bindRow(getLayoutInflater(), convertView, parent, game, null);
            row.findViewById(R.id.game_open).setOnClickListener(new GameListFavoriteClickListener(this, game));
            return row;
        }
    }

    final class LoadTask extends BaseAsyncTask<String, Void, GameGroupRoot> {
        @Override
        protected GameGroupRoot doInBackground(String... params) {
            try {
                return ApiClient.getApi().getGameGroup(params[0]);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(GameGroupRoot root) {
            if (root == null || !root.isOk()) {
                showError();
                return;
            }
            games.clear();
            games.addAll(Arrays.asList(root.getGameGroup().getGames()));
            h5Only = true;
            for (Game game : games) {
                h5Only &= game.isH5Game();
            }
            if (games.isEmpty()) {
                showEmpty();
            } else {
                showContent();
            }
            adapter.notifyDataSetChanged();
        }
    }
}
