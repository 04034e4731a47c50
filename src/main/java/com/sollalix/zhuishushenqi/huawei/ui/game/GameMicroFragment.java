package com.sollalix.zhuishushenqi.huawei.ui.game;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.api.ApiService;
import com.sollalix.zhuishushenqi.huawei.model.Game;
import com.sollalix.zhuishushenqi.huawei.model.GameLayoutRoot;
import com.sollalix.zhuishushenqi.huawei.model.ModuleType;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.SmartImageView;
import com.sollalix.zhuishushenqi.huawei.widget.GameLayoutItemView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * The game centre's micro games (played as web pages): the banners, the promoted micro games
 * turning every few seconds (held while touched), the entry to those played on this device, and
 * the micro games.
 */
public class GameMicroFragment extends Fragment {
    private static final long TURN_MILLIS = 4000;
    final List<String> bannerImages = new ArrayList<String>();
    private final List<GameLayoutRoot.ModuleLayout.ActivityItem> banners = new ArrayList<GameLayoutRoot.ModuleLayout.ActivityItem>();
    Game[] promotions = new Game[0];
    int currentPosition;
    private final List<Game> games = new ArrayList<Game>();
    private LayoutAdapter adapter;
    private View loadingView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_list, container, false);
        this.loadingView = view.findViewById(R.id.game_loading);
        this.adapter = new LayoutAdapter();
        ((ListView) view.findViewById(R.id.game_list)).setAdapter(this.adapter);
        new LoadTask().start("micro");
        return view;
    }

    @Override
    public void onDestroyView() {
        if (this.adapter.promotionPager != null) {
            this.adapter.promotionPager.stopScroll();
        }
        super.onDestroyView();
    }

    /** Rows: the banners, the promoted games, the played games' entry, then the games. */
    final class LayoutAdapter extends BaseAdapter {
        final GameMicroFragment fragment = GameMicroFragment.this;
        PromotionViewPager promotionPager;

        @Override
        public int getCount() {
            return promotions.length == 0 && banners.isEmpty() && games.isEmpty() ? 0 : 3 + games.size();
        }

        @Override
        public Object getItem(int position) {
            return position < 3 ? null : games.get(position - 3);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 4;
        }

        @Override
        public int getItemViewType(int position) {
            return Math.min(position, 3);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            switch (position) {
                case 0: {
                    ViewPager pager = (ViewPager) inflater.inflate(R.layout.item_game_pager, parent, false);
                    pager.setAdapter(new BannerAdapter());
                    return pager;
                }
                case 1: {
                    if (this.promotionPager == null || convertView == null) {
                        convertView = inflater.inflate(R.layout.item_game_promotions, parent, false);
                        if (this.promotionPager != null) {
                            this.promotionPager.stopScroll();
                        }
                        this.promotionPager = new PromotionViewPager(convertView);
                    }
                    return convertView;
                }
                case 2: {
                    View entry = inflater.inflate(R.layout.item_game_entry, parent, false);
                    ((TextView) entry).setText(R.string.game_local_title);
                    entry.setOnClickListener(new MicroLocalListClickListener(this));
                    return entry;
                }
                default: {
                    GameLayoutItemView item = (GameLayoutItemView) inflater.inflate(R.layout.item_game, parent, false);
                    item.bind(games.get(position - 3));
                    return item;
                }
            }
        }

        final class BannerAdapter extends PagerAdapter {
            final LayoutAdapter adapter = LayoutAdapter.this;

            @Override
            public int getCount() {
                return banners.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                GameLayoutRoot.ModuleLayout.ActivityItem item = banners.get(position);
                SmartImageView banner = (SmartImageView) LayoutInflater.from(container.getContext()).inflate(R.layout.item_game_banner, container, false);
                banner.setImageUrl(ApiService.IMG_BASE_URL + item.getBannerImage(), R.drawable.cover_default);
                banner.setOnClickListener(new BannerClickListener(this, item));
                container.addView(banner);
                return banner;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        }

        /** The promoted micro games, one page each, turning by themselves. */
        final class PromotionViewPager extends PagerAdapter {
            final LayoutAdapter adapter = LayoutAdapter.this;
            final ViewPager mViewPager;
            final Handler handler = new PromotionHandler(this);
            private final TextView indicator;
            private Timer timer;

            PromotionViewPager(View row) {
                ViewPager pager = (ViewPager) row.findViewById(R.id.game_pager);
                this.mViewPager = pager;
                this.indicator = (TextView) row.findViewById(R.id.game_pager_indicator);
                pager.setAdapter(this);
                pager.addOnPageChangeListener(new PromotionPageChangeListener(this));
                pager.setOnTouchListener(new PromotionTouchListener(this));
                pager.setCurrentItem(currentPosition);
                setSelectedPage(currentPosition);
                startScroll();
            }

            @Override
            public int getCount() {
                return promotions.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Game game = promotions[position];
                View page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_game_promotion, container, false);
                ((SmartImageView) page.findViewById(R.id.game_icon)).setImageUrl(game.getFullIcon(), R.drawable.cover_default);
                ((TextView) page.findViewById(R.id.game_name)).setText(game.getName());
                ((TextView) page.findViewById(R.id.game_desc)).setText(game.getShortDesc());
                page.setOnClickListener(new PromotionClickListener(this, this.adapter, game.get_id()));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            final void setSelectedPage(int position) {
                this.indicator.setText((position + 1) + "/" + promotions.length);
            }

            final void startScroll() {
                stopScroll();
                if (promotions.length == 0) {
                    return;
                }
                this.timer = new Timer(true);
                this.timer.schedule(new PromotionTimerTask(this), TURN_MILLIS, TURN_MILLIS);
            }

            final void stopScroll() {
                if (this.timer != null) {
                    this.timer.cancel();
                    this.timer = null;
                }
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
            promotions = root.getPromotions();
            games.clear();
            banners.clear();
            bannerImages.clear();
            for (GameLayoutRoot.ModuleLayout layout : root.getLayouts()) {
                if (ModuleType.GAME_GROUP.getName().equals(layout.getModule())) {
                    games.addAll(java.util.Arrays.asList(layout.getGameGroup().getGames()));
                } else {
                    for (GameLayoutRoot.ModuleLayout.ActivityItem item : layout.getActivities()) {
                        banners.add(item);
                        bannerImages.add(item.getBannerImage());
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
