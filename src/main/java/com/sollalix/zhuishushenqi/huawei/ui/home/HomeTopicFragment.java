package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.HomeTopicAdapter;
import com.sollalix.zhuishushenqi.huawei.adapter.TopicGridAdapter;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.api.ApiService;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.model.BookShelfTopic;
import com.sollalix.zhuishushenqi.huawei.model.HomeTopicBean;
import com.sollalix.zhuishushenqi.huawei.model.User;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.post.TweetTabActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The community tab: the topic blocks (a paged grid, in the order the user chose) and the
 * communities of the books on the shelf with their new posts.
 */
public class HomeTopicFragment extends HomeFragment {
    /** The user's order of the blocks: their ids, each followed by "##". */
    static final String KEY_BLOCK_SORT = "LocalBlockSort";

    ArrayList<HomeTopicBean> topicBlocks = new ArrayList<HomeTopicBean>();
    int currentPage;
    int pageSize = 8;
    LinearLayout dotLayout;
    ListView listView;
    List<BookShelfTopic> shelfTopics = new ArrayList<BookShelfTopic>();
    View tipView;
    private PullToRefreshListView pullToRefreshView;
    private ViewPager gridPager;
    private HomeTopicAdapter adapter;
    /** The blocks as the server gave them, before the user's order. */
    private List<HomeTopicBean> serverBlocks = new ArrayList<HomeTopicBean>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_topic, container, false);
        view.findViewById(R.id.topic_home).setOnClickListener(new TopicActivityHomeListener(this));
        view.findViewById(R.id.topic_sort).setOnClickListener(new TopicSortClickListener(this));
        view.findViewById(R.id.topic_user).setOnClickListener(new TopicUserClickListener(this));
        this.pullToRefreshView = (PullToRefreshListView) view.findViewById(R.id.topic_list);
        this.pullToRefreshView.setOnRefreshListener(new TopicRefreshListener(this));
        this.listView = this.pullToRefreshView.getRefreshableView();
        View header = inflater.inflate(R.layout.header_home_topic, this.listView, false);
        this.gridPager = (ViewPager) header.findViewById(R.id.topic_grid_pager);
        this.gridPager.addOnPageChangeListener(new TopicPageChangeListener(this));
        this.dotLayout = (LinearLayout) header.findViewById(R.id.topic_dots);
        this.tipView = header.findViewById(R.id.topic_tip);
        this.tipView.setVisibility(com.arcsoft.hpay100.b.c.a(getActivity(), "isShowNewBookHelpGuide", true) ? View.VISIBLE : View.GONE);
        header.findViewById(R.id.topic_tip_close).setOnClickListener(new TopicGuideDismissListener(this));
        addHeaderEntries(inflater, (ViewGroup) header.findViewById(R.id.topic_entries));
        this.listView.addHeaderView(header);
        this.adapter = new HomeTopicAdapter(getActivity(), this.shelfTopics);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new TopicItemClickListener(this));
        reloadTopics();
        return view;
    }

    /**
     * Entries of the tab above the blocks; the base tab has none.
     */
    void addHeaderEntries(LayoutInflater inflater, ViewGroup entries) {
    }

    @Override
    public void onResume() {
        super.onResume();
        showBlocks();
        loadShelfTopics();
    }

    @Override
    public String getPageName() {
        return "home_topic";
    }

    /**
     * Loads the blocks from the server again, and the shelf's books.
     */
    void reloadTopics() {
        new BlockTask().start();
        loadShelfTopics();
    }

    private void loadShelfTopics() {
        this.shelfTopics.clear();
        for (BookReadRecord record : BookReadRecord.getAllOnShelf()) {
            if (!record.isFeeding()) {
                this.shelfTopics.add(new BookShelfTopic(record.getBookId(), record.getTitle()));
            }
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Shows the blocks in the user's order, a page of pageSize blocks at a time; the "动态" block
     * stays first.
     */
    private void showBlocks() {
        this.topicBlocks = new ArrayList<HomeTopicBean>(this.serverBlocks);
        this.topicBlocks.add(0, new HomeTopicBean(getString(R.string.topic_block_dongtai), R.drawable.home_topic_dongtai, "dongtai"));
        sortBlocks(this.topicBlocks, com.arcsoft.hpay100.b.c.f(getActivity(), KEY_BLOCK_SORT, ""));
        int pages = (this.topicBlocks.size() + this.pageSize - 1) / this.pageSize;
        this.currentPage = Math.min(this.currentPage, Math.max(pages - 1, 0));
        this.dotLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (int i = 0; i < pages; i++) {
            View dot = inflater.inflate(R.layout.home_topic_dot, this.dotLayout, false);
            dot.findViewById(R.id.v_dot).setBackgroundResource(i == this.currentPage ? R.drawable.home_topic_dot_selected : R.drawable.home_topic_dot);
            this.dotLayout.addView(dot);
        }
        this.gridPager.setAdapter(new BlockPagerAdapter(pages));
        this.gridPager.setCurrentItem(this.currentPage);
    }

    /**
     * Orders the blocks as order ("a##b##") lists them; blocks it does not name follow in the
     * order they had.
     */
    static void sortBlocks(List<HomeTopicBean> blocks, String order) {
        final List<String> ids = new ArrayList<String>(Arrays.asList(order.split("##")));
        ids.remove("");
        List<HomeTopicBean> known = new ArrayList<HomeTopicBean>();
        List<HomeTopicBean> rest = new ArrayList<HomeTopicBean>();
        for (String id : ids) {
            for (HomeTopicBean block : blocks) {
                if (id.equals(block.getBlock())) {
                    known.add(block);
                }
            }
        }
        for (HomeTopicBean block : blocks) {
            if (!known.contains(block)) {
                rest.add(block);
            }
        }
        blocks.clear();
        blocks.addAll(known);
        blocks.addAll(rest);
    }

    /**
     * Opens a block; the girls' block is closed to male users, the "动态" block opens the tweets.
     */
    static void openTopic(HomeTopicFragment fragment, Activity activity, String block, Intent intent, String name) {
        if ("girl".equals(block) && isMaleUser()) {
            ActivityStack.showToast(activity, activity.getString(R.string.topic_girl_only));
            return;
        }
        if ("dongtai".equals(block)) {
            intent = new Intent(activity, TweetTabActivity.class);
        }
        fragment.startActivity(intent);
        AnalyticsTracker.trackAllCommunityDetailOpenByDay(activity, block + name);
    }

    private static boolean isMaleUser() {
        User user = UserSession.isLoggedIn() ? UserSession.getAccount().getUser() : null;
        return user != null && "male".equals(user.getGender());
    }

    final class BlockPagerAdapter extends PagerAdapter {
        private final int pages;

        BlockPagerAdapter(int pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return this.pages;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            GridView grid = (GridView) LayoutInflater.from(getActivity()).inflate(R.layout.home_topic_grid, container, false);
            grid.setAdapter(new TopicGridAdapter(getActivity(), topicBlocks, position, pageSize));
            grid.setOnItemClickListener(new TopicGridItemClickListener(HomeTopicFragment.this));
            container.addView(grid);
            return grid;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Loads the blocks from the server; their icons are on the image host.
     */
    final class BlockTask extends BaseAsyncTask<Void, Void, HomeTopicBean[]> {
        @Override
        protected HomeTopicBean[] doInBackground(Void... params) {
            try {
                return ApiClient.getApi().getTopicBlocks();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(HomeTopicBean[] blocks) {
            if (getActivity() == null) {
                return;
            }
            pullToRefreshView.onRefreshComplete();
            if (blocks != null) {
                serverBlocks = new ArrayList<HomeTopicBean>();
                for (HomeTopicBean block : blocks) {
                    block.setIconRes(ApiService.IMG_BASE_URL + block.getIconRes());
                    block.setMale("girl".equals(block.getBlock()) && isMaleUser());
                    serverBlocks.add(block);
                }
                showBlocks();
            }
        }
    }

    // ---- usercentre ----

    static final int REQUEST_SIGN_IN = 1;

    /**
     * The tab's way to the user centre: a signed-in user goes there; anybody else is asked to sign
     * in first, and goes there once signed in (onActivityResult).
     */
    void openUserCentre() {
        TopicLoginClickListener listener = new TopicLoginClickListener(this);
        if (UserSession.isLoggedIn()) {
            listener.onClick(null, DialogInterface.BUTTON_POSITIVE);
        } else {
            new AlertDialog.Builder(getActivity()).setMessage(R.string.topic_login_prompt)
                    .setPositiveButton(R.string.topic_login, listener).setNegativeButton(R.string.cancel, null).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SIGN_IN && resultCode == Activity.RESULT_OK && UserSession.isLoggedIn()) {
            openUserCentre();
        }
    }
}
