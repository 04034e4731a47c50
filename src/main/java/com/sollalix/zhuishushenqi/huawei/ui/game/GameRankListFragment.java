package com.sollalix.zhuishushenqi.huawei.ui.game;

import android.app.DownloadManager;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.Game;
import com.sollalix.zhuishushenqi.huawei.model.GameGroupRoot;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.SmartImageView;
import com.sollalix.zhuishushenqi.huawei.widget.ScrollLoadListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The game centre's ranking: the games most downloaded first, a page at a time; a tapped game
 * opens its page, its button plays or opens it. The list loads again when a download ends.
 */
public class GameRankListFragment extends Fragment {
    private static final int PAGE = 20;
    ScrollLoadListView listView;
    final List<Game> games = new ArrayList<Game>();
    View loadingView;
    LoadTask loadTask;
    private RankAdapter adapter;
    private RankReceiver receiver;

    /** A game's row of the game lists: its place when ranked, icon, name, description, button. */
    static View bindRow(LayoutInflater inflater, View convertView, ViewGroup parent, Game game, Integer rank) {
        View row = convertView != null ? convertView : inflater.inflate(R.layout.item_game_row, parent, false);
        TextView rankView = (TextView) row.findViewById(R.id.game_rank);
        rankView.setVisibility(rank == null ? View.GONE : View.VISIBLE);
        rankView.setText(String.valueOf(rank));
        ((SmartImageView) row.findViewById(R.id.game_icon)).setImageUrl(game.getFullIcon(), R.drawable.cover_default);
        ((TextView) row.findViewById(R.id.game_name)).setText(game.getName());
        ((TextView) row.findViewById(R.id.game_desc)).setText(game.getShortDesc());
        ((TextView) row.findViewById(R.id.game_open)).setText(game.isH5Game() ? R.string.game_play : R.string.game_open);
        return row;
    }

    /** The rows of a list of games. */
    abstract static class GameRowsAdapter extends BaseAdapter {
        private final List<Game> games;

        GameRowsAdapter(List<Game> games) {
            this.games = games;
        }

        @Override
        public int getCount() {
            return this.games.size();
        }

        @Override
        public Object getItem(int position) {
            return this.games.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.listView = (ScrollLoadListView) inflater.inflate(R.layout.scroll_listview, container, false);
        this.loadingView = inflater.inflate(R.layout.loading_item, this.listView, false);
        this.listView.addFooterView(this.loadingView);
        this.adapter = new RankAdapter();
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new RankItemClickListener(this));
        this.receiver = new RankReceiver(this);
        getActivity().registerReceiver(this.receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        reloadList();
        return this.listView;
    }

    @Override
    public void onDestroyView() {
        getActivity().unregisterReceiver(this.receiver);
        super.onDestroyView();
    }

    final void reloadList() {
        this.games.clear();
        this.adapter.notifyDataSetChanged();
        this.loadingView.setVisibility(View.VISIBLE);
        this.loadTask = new LoadTask();
        this.loadTask.start(new String[0]);
    }

    final class RankAdapter extends GameRowsAdapter {
        final GameRankListFragment fragment = GameRankListFragment.this;

        RankAdapter() {
            super(games);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Game game = games.get(position);
            View row = bindRow(getLayoutInflater(), convertView, parent, game, position + 1);
            row.findViewById(R.id.game_open).setOnClickListener(new RankFavoriteClickListener(this, game));
            return row;
        }
    }

    final class LoadTask extends BaseAsyncTask<String, Void, GameGroupRoot> {
        private final int start = games.size();

        @Override
        protected GameGroupRoot doInBackground(String... params) {
            try {
                return ApiClient.getApi().getGameRank(this.start, PAGE);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(GameGroupRoot root) {
            loadingView.setVisibility(View.GONE);
            if (root == null || !root.isOk() || getActivity() == null) {
                return;
            }
            Game[] page = root.getGameGroup().getGames();
            games.addAll(Arrays.asList(page));
            adapter.notifyDataSetChanged();
            listView.setOnLastItemListener(page.length < PAGE ? null : new RankLoadMoreListener(GameRankListFragment.this));
        }
    }
}
