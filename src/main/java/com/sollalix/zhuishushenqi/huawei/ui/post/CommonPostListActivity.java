package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.TopicPostAdapter;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.DiscussSummary;
import com.sollalix.zhuishushenqi.huawei.model.DiscussSummaryList;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The posts of a forum block (extra post_block, "ramble" when none; post_block_title): all or the
 * featured ones, by last reply, newest or most discussed, a page at a time; a post opens its
 * screen, and the title bar's action writes a new one.
 */
public class CommonPostListActivity extends BaseActivity {
    private static final int PAGE_SIZE = 20;

    public String blockId;
    /** The block the posts are opened as. */
    public String postType;
    public String blockTitle;
    public String filterType = "all";
    public String sortKey = "updated";
    public boolean featuredOnly;
    public TextView filterLabel;
    public TextView sortLabelView;
    public TextView emptyText;
    public ImageView filterArrowView;
    public ImageView sortArrowView;
    public PullToRefreshListView refreshListView;
    public ListView listView;
    public View loadingFooterView;
    public List<DiscussSummary> posts = new ArrayList<DiscussSummary>();
    public PostListTask refreshTask;
    public LoadMorePostsTask loadMoreTask;
    private TopicPostAdapter adapter;

    public static Intent newIntent(Context context, String block, String name) {
        Intent intent = new Intent(context, CommonPostListActivity.class);
        intent.putExtra("post_block", block);
        intent.putExtra("post_block_title", name);
        return intent;
    }

    public static Intent buildIntent(Context context, String block, String name) {
        return newIntent(context, block, name);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_post_list);
        this.blockId = getIntent().getStringExtra("post_block") != null ? getIntent().getStringExtra("post_block") : "ramble";
        this.postType = this.blockId;
        this.blockTitle = getIntent().getStringExtra("post_block_title");
        initTitleWithAction(this.blockTitle, getString(R.string.post_write), new CommonPostRetryCallback(this));
        this.filterLabel = (TextView) findViewById(R.id.common_post_filter_label);
        this.sortLabelView = (TextView) findViewById(R.id.common_post_sort_label);
        this.filterArrowView = (ImageView) findViewById(R.id.common_post_filter_arrow);
        this.sortArrowView = (ImageView) findViewById(R.id.common_post_sort_arrow);
        this.emptyText = (TextView) findViewById(R.id.common_post_empty);
        findViewById(R.id.common_post_filter).setOnClickListener(new FilterPopupShowListener(this, this.filterArrowView));
        findViewById(R.id.common_post_sort).setOnClickListener(new SortPopupShowListener(this, this.sortArrowView));
        this.refreshListView = (PullToRefreshListView) findViewById(R.id.common_post_list);
        this.listView = this.refreshListView.getRefreshableView();
        this.loadingFooterView = getLayoutInflater().inflate(R.layout.loading_item, this.listView, false);
        this.loadingFooterView.setVisibility(View.GONE);
        this.listView.addFooterView(this.loadingFooterView, null, false);
        this.adapter = new TopicPostAdapter(getLayoutInflater());
        this.adapter.setItems(this.posts);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new CommonPostListItemClickListener(this));
        this.refreshListView.setOnRefreshListener(new CommonPostListRefreshListener(this));
        this.refreshListView.setOnLastItemVisibleListener(new CommonPostPullRefreshListener(this));
        this.refreshTask = new PostListTask((byte) 0);
        this.refreshTask.load(this.filterType, this.sortKey);
    }

    /**
     * The sort popup (0) or the filter popup (1), under the bar.
     */
    public PopupWindow createPopupWindow(int which) {
        View view = getLayoutInflater().inflate(which == 0 ? R.layout.popup_common_post_sort : R.layout.popup_common_post_filter, null);
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setOutsideTouchable(true);
        view.setOnTouchListener(new CommonPostPopupDismissTouchListener(this, window));
        if (which == 0) {
            view.findViewById(R.id.sort_default).setOnClickListener(new SortByDefaultClickListener(this, window));
            view.findViewById(R.id.sort_newest).setOnClickListener(new SortByNewestClickListener(this, window));
            view.findViewById(R.id.sort_comment_count).setOnClickListener(
                    new com.sollalix.zhuishushenqi.huawei.ui.SortByCommentCountClickListener(this, window));
        } else {
            view.findViewById(R.id.filter_all).setOnClickListener(new AllFilterClickListener(this, window));
            view.findViewById(R.id.filter_featured).setOnClickListener(new FeaturedFilterClickListener(this, window));
        }
        window.setOnDismissListener(new SortPopupDismissListener(this));
        return window;
    }

    /**
     * Loads the first page again, in the chosen order and filter.
     */
    public void refreshPosts() {
        this.refreshListView.setRefreshing();
    }

    /**
     * The title bar's action: a new post in the block.
     */
    void writePost() {
        startActivityForResult(AddVoteActivity.createIntent(this, this.blockId, this.blockTitle), 102);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // a post opened from the list was deleted there, or a new one was written
        if (requestCode == 101 && resultCode == 1001 || requestCode == 102 && resultCode == RESULT_OK) {
            refreshPosts();
        }
    }

    /**
     * Loads the first page (filter type, sort).
     */
    public final class PostListTask extends BaseAsyncTask<String, Void, DiscussSummaryList> {
        public PostListTask(byte unused) {
        }

        @Override
        protected DiscussSummaryList doInBackground(String... params) {
            try {
                return ApiClient.getApi().getBlockPosts(blockId, params[1], featuredOnly, 0, PAGE_SIZE);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(DiscussSummaryList result) {
            refreshListView.onRefreshComplete();
            if (result == null || !result.isOk()) {
                ActivityStack.showToast(CommonPostListActivity.this, getString(R.string.book_post_load_failed));
                return;
            }
            posts.clear();
            posts.addAll(Arrays.asList(result.getPosts()));
            adapter.notifyDataSetChanged();
            emptyText.setVisibility(posts.isEmpty() ? View.VISIBLE : View.GONE);
            refreshListView.setOnLastItemVisibleListener(result.getPosts().length < PAGE_SIZE ? null
                    : new CommonPostPullRefreshListener(CommonPostListActivity.this));
        }
    }

    /**
     * Loads the next page (block, sort).
     */
    public final class LoadMorePostsTask extends BaseAsyncTask<String, Void, DiscussSummaryList> {
        @Override
        protected DiscussSummaryList doInBackground(String... params) {
            try {
                return ApiClient.getApi().getBlockPosts(params[0], params[1], featuredOnly, posts.size(), PAGE_SIZE);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(DiscussSummaryList result) {
            loadingFooterView.setVisibility(View.GONE);
            if (result == null || !result.isOk()) {
                ActivityStack.showToast(CommonPostListActivity.this, getString(R.string.book_post_load_failed));
                return;
            }
            posts.addAll(Arrays.asList(result.getPosts()));
            adapter.notifyDataSetChanged();
            if (result.getPosts().length < PAGE_SIZE) {
                refreshListView.setOnLastItemVisibleListener(null);
            }
        }
    }
}
