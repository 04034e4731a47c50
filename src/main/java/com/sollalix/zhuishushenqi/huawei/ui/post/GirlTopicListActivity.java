package com.sollalix.zhuishushenqi.huawei.ui.post;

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
import com.sollalix.zhuishushenqi.huawei.adapter.GirlTopicAdapter;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.GirlTopicList;
import com.sollalix.zhuishushenqi.huawei.model.GirlTopicSummary;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The girls' block (only women reach it): its topics, all or the featured ones, in three orders,
 * a page at a time; a topic opens its screen, and the title bar's action writes one.
 */
public class GirlTopicListActivity extends BaseActivity {
    private static final int PAGE_SIZE = 20;

    /** The block the topics are of. */
    String category = "girl";
    String sortKey = "updated";
    String filterType = "all";
    boolean distillate;
    TextView filterTextView;
    TextView sortLabel;
    TextView emptyText;
    ImageView categoryArrow;
    ImageView sortArrow;
    PullToRefreshListView refreshListView;
    ListView listView;
    View loadingView;
    List<GirlTopicSummary> topics = new ArrayList<GirlTopicSummary>();
    TopicReloadTask refreshTask;
    TopicLoadTask loadMoreTask;
    private GirlTopicAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_post_list);
        initTitleWithAction(getString(R.string.girl_block_title), getString(R.string.post_write), new GirlTopicListBaseReloadListener(this));
        this.filterTextView = (TextView) findViewById(R.id.common_post_filter_label);
        this.sortLabel = (TextView) findViewById(R.id.common_post_sort_label);
        this.categoryArrow = (ImageView) findViewById(R.id.common_post_filter_arrow);
        this.sortArrow = (ImageView) findViewById(R.id.common_post_sort_arrow);
        this.emptyText = (TextView) findViewById(R.id.common_post_empty);
        findViewById(R.id.common_post_filter).setOnClickListener(new GirlTopicListCategoryMenuClickListener(this));
        findViewById(R.id.common_post_sort).setOnClickListener(new GirlTopicListSortMenuClickListener(this));
        this.refreshListView = (PullToRefreshListView) findViewById(R.id.common_post_list);
        this.listView = this.refreshListView.getRefreshableView();
        this.loadingView = getLayoutInflater().inflate(R.layout.loading_item, this.listView, false);
        this.loadingView.setVisibility(View.GONE);
        this.listView.addFooterView(this.loadingView, null, false);
        this.adapter = new GirlTopicAdapter(getLayoutInflater());
        this.adapter.setItems(this.topics);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new GirlTopicListItemClickListener(this));
        this.refreshListView.setOnRefreshListener(new GirlTopicListRefreshListener(this));
        this.refreshTask = new TopicReloadTask((byte) 0);
        this.refreshTask.load(this.category, this.sortKey);
    }

    /**
     * The order popup (sort) or the all/featured popup, under the bar.
     */
    static PopupWindow buildPopupWindow(GirlTopicListActivity activity, boolean sort) {
        View view = activity.getLayoutInflater().inflate(sort ? R.layout.popup_common_post_sort : R.layout.popup_common_post_filter, null);
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setOutsideTouchable(true);
        if (sort) {
            view.setOnTouchListener(new GirlTopicPopupTouchListener(activity, window));
            view.findViewById(R.id.sort_default).setOnClickListener(new GirlTopicListSortDefaultClickListener(activity, window));
            view.findViewById(R.id.sort_newest).setOnClickListener(new GirlTopicListSortCreatedClickListener(activity, window));
            view.findViewById(R.id.sort_comment_count).setOnClickListener(new GirlTopicListSortCommentClickListener(activity, window));
        } else {
            view.setOnTouchListener(new GirlTopicPopupDismissListener(activity, window));
            view.findViewById(R.id.filter_all).setOnClickListener(new GirlTopicAllFilterClickListener(activity, window));
            view.findViewById(R.id.filter_featured).setOnClickListener(new GirlTopicEssenceFilterClickListener(activity, window));
        }
        window.setOnDismissListener(new GirlTopicListPopupDismissListener(activity));
        return window;
    }

    /**
     * The title bar's action: a new topic.
     */
    void writeTopic() {
        startActivity(new Intent(this, AddGirlTopicActivity.class));
    }

    /**
     * A page of the topics: the first again (reload) or the next.
     */
    class TopicsTask extends BaseAsyncTask<String, Void, GirlTopicList> {
        private final boolean reload;

        TopicsTask(boolean reload) {
            this.reload = reload;
        }

        @Override
        protected GirlTopicList doInBackground(String... params) {
            try {
                return ApiClient.getApi().getGirlTopics(params[0], params[1], distillate, this.reload ? 0 : topics.size(), PAGE_SIZE);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(GirlTopicList result) {
            refreshListView.onRefreshComplete();
            loadingView.setVisibility(View.GONE);
            if (result == null || !result.isOk()) {
                ActivityStack.showToast(GirlTopicListActivity.this, getString(R.string.book_post_load_failed));
                return;
            }
            if (this.reload) {
                topics.clear();
            }
            topics.addAll(Arrays.asList(result.getPosts()));
            adapter.notifyDataSetChanged();
            emptyText.setVisibility(topics.isEmpty() ? View.VISIBLE : View.GONE);
            refreshListView.setOnLastItemVisibleListener(result.getPosts().length < PAGE_SIZE ? null
                    : new GirlTopicListLoadMoreListener(GirlTopicListActivity.this));
        }
    }

    final class TopicReloadTask extends TopicsTask {
        TopicReloadTask(byte unused) {
            super(true);
        }
    }

    final class TopicLoadTask extends TopicsTask {
        TopicLoadTask(byte unused) {
            super(false);
        }
    }
}
