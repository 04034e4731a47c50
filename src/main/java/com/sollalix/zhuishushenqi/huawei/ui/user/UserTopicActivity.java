package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.NewTopicItemBinder;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.DiscussSummaryList;
import com.sollalix.zhuishushenqi.huawei.model.TopicPost;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.ui.post.PostDetailActivity;
import com.sollalix.zhuishushenqi.huawei.util.PostHelper;
import com.sollalix.zhuishushenqi.huawei.util.Refreshable;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The signed-in user's posts (from the user centre), newest first: a post opens its screen, a long
 * press deletes it.
 */
public class UserTopicActivity extends BaseActivity implements Refreshable, AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, PullToRefreshBase.OnRefreshListener<ListView> {
    final List<TopicPost> posts = new ArrayList<TopicPost>();
    private PullToRefreshListView refreshView;
    private ListView listView;
    private TextView emptyView;
    private NewTopicItemBinder adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_book_post_list);
        initTitle(getString(R.string.user_topic_title));
        this.refreshView = (PullToRefreshListView) findViewById(R.id.book_post_list);
        this.listView = this.refreshView.getRefreshableView();
        this.emptyView = (TextView) findViewById(R.id.book_post_empty);
        this.emptyView.setText(R.string.user_topic_empty);
        this.adapter = new NewTopicItemBinder(getLayoutInflater());
        this.adapter.setItems(this.posts);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(this);
        this.listView.setOnItemLongClickListener(this);
        this.refreshView.setOnRefreshListener(this);
        refresh();
    }

    @Override
    public void refresh() {
        new PostsTask().start(UserSession.getAccount().getUser().getId());
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        refresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TopicPost post = this.posts.get(position - this.listView.getHeaderViewsCount());
        startActivity(PostDetailActivity.buildIntent(this, post.get_id(), post.getBlock(), UserSession.getAccount().getUser().getId()));
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        TopicPost post = this.posts.get(position - this.listView.getHeaderViewsCount());
        new PostHelper(this).showDeleteConfirm(1, null, post.get_id(), this);
        return true;
    }

    final class PostsTask extends BaseAsyncTask<String, Void, DiscussSummaryList> {
        @Override
        protected DiscussSummaryList doInBackground(String... params) {
            try {
                return ApiClient.getApi().getUserPosts(params[0], 0, 100);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(DiscussSummaryList result) {
            refreshView.onRefreshComplete();
            if (result != null && result.isOk()) {
                posts.clear();
                posts.addAll(Arrays.asList(result.getPosts()));
                adapter.notifyDataSetChanged();
            } else {
                emptyView.setText(R.string.book_post_load_failed);
            }
            emptyView.setVisibility(posts.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
