package com.sollalix.zhuishushenqi.huawei.ui.game;

import android.app.DownloadManager;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.Game;
import com.sollalix.zhuishushenqi.huawei.model.GameLayoutRoot;
import com.sollalix.zhuishushenqi.huawei.model.ModuleType;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.SmartImageView;
import com.sollalix.zhuishushenqi.huawei.widget.GameLayoutItemView;

/**
 * The game centre's recommended tab: its promoted game on top, then its modules (a group of games
 * with a link to all of them; activities, whose banners open their links). It loads again when a
 * download ends.
 */
public class GameLayoutFragment extends Fragment {
    private static final int MODULE_GAMES = 3;
    /** The promoted game. */
    Game game;
    private GameLayoutRoot.ModuleLayout[] layouts = new GameLayoutRoot.ModuleLayout[0];
    private LayoutAdapter adapter;
    private View header;
    private View loadingView;
    private GameRefreshReceiver receiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_list, container, false);
        ListView listView = (ListView) view.findViewById(R.id.game_list);
        this.loadingView = view.findViewById(R.id.game_loading);
        this.adapter = new LayoutAdapter();
        this.header = inflater.inflate(R.layout.item_game_promotion, listView, false);
        this.header.setOnClickListener(new GameItemClickListener(this.adapter));
        listView.addHeaderView(this.header);
        listView.setAdapter(this.adapter);
        this.receiver = new GameRefreshReceiver(this);
        getActivity().registerReceiver(this.receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        refresh();
        return view;
    }

    @Override
    public void onDestroyView() {
        getActivity().unregisterReceiver(this.receiver);
        super.onDestroyView();
    }

    final void refresh() {
        this.loadingView.setVisibility(View.VISIBLE);
        new LoadTask().start("layout");
    }

    final class LayoutAdapter extends BaseAdapter {
        final GameLayoutFragment fragment = GameLayoutFragment.this;

        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public Object getItem(int position) {
            return layouts[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            GameLayoutRoot.ModuleLayout layout = layouts[position];
            View row = inflater.inflate(R.layout.item_game_module, parent, false);
            TextView title = (TextView) row.findViewById(R.id.game_module_title);
            ViewGroup items = (ViewGroup) row.findViewById(R.id.game_module_items);
            View more = row.findViewById(R.id.game_module_more);
            if (ModuleType.GAME_GROUP.getName().equals(layout.getModule())) {
                title.setText(layout.getGameGroup().getName());
                more.setOnClickListener(new ModuleClickListener(this, layout));
                Game[] games = layout.getGameGroup().getGames();
                for (int i = 0; i < games.length && i < MODULE_GAMES; i++) {
                    GameLayoutItemView item = (GameLayoutItemView) inflater.inflate(R.layout.item_game, items, false);
                    item.bind(games[i]);
                    items.addView(item);
                }
            } else {
                title.setText(layout.getTitle());
                more.setVisibility(View.GONE);
                ItemAdapter itemAdapter = new ItemAdapter(layout);
                for (int i = 0; i < itemAdapter.getCount(); i++) {
                    items.addView(itemAdapter.getView(i, null, items));
                }
            }
            return row;
        }

        /** The banners of an activity module, each opening its link. */
        final class ItemAdapter extends BaseAdapter {
            final LayoutAdapter adapter = LayoutAdapter.this;
            private final GameLayoutRoot.ModuleLayout layout;

            ItemAdapter(GameLayoutRoot.ModuleLayout layout) {
                this.layout = layout;
            }

            @Override
            public int getCount() {
                return this.layout.getActivities().length;
            }

            @Override
            public Object getItem(int position) {
                return this.layout.getActivities()[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                GameLayoutRoot.ModuleLayout.ActivityItem item = this.layout.getActivities()[position];
                SmartImageView banner = (SmartImageView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_banner, parent, false);
                banner.setImageUrl(com.sollalix.zhuishushenqi.huawei.api.ApiService.IMG_BASE_URL + item.getBannerImage(), R.drawable.cover_default);
                banner.setOnClickListener(new ActivityItemClickListener(this, this.layout, item));
                return banner;
            }
        }
    }

    final class LoadTask extends BaseAsyncTask<String, Void, GameLayoutRoot> {
        @Override
        protected GameLayoutRoot doInBackground(String... params) {
            try {
                return ApiClient.getApi().getGameLayout(params[0]);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(GameLayoutRoot root) {
            loadingView.setVisibility(View.GONE);
            if (root == null || !root.isOk() || getActivity() == null) {
                return;
            }
            game = root.getPromotions().length > 0 ? root.getPromotions()[0] : null;
            header.setVisibility(game == null ? View.GONE : View.VISIBLE);
            if (game != null) {
                ((SmartImageView) header.findViewById(R.id.game_icon)).setImageUrl(game.getFullIcon(), R.drawable.cover_default);
                ((TextView) header.findViewById(R.id.game_name)).setText(game.getName());
                ((TextView) header.findViewById(R.id.game_desc)).setText(game.getShortDesc());
            }
            layouts = root.getLayouts();
            adapter.notifyDataSetChanged();
        }
    }
}
