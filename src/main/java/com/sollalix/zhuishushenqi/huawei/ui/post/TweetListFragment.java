package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.TopicPostAdapter;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.DiscussSummaryList;
import com.sollalix.zhuishushenqi.huawei.model.TopicPost;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The posts of the tweets' own block, by last reply; a post opens its screen.
 */
public class TweetListFragment extends TweetPageFragment {
    static final String BLOCK = "50bff3ec209793513100001c";

    final List<TopicPost> posts = new ArrayList<TopicPost>();
    private TopicPostAdapter postAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.postAdapter = new TopicPostAdapter(inflater);
        this.postAdapter.setItems(this.posts);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.listView.setAdapter(this.postAdapter);
        this.listView.setOnItemClickListener(new TweetListItemClickListener(this));
        return view;
    }

    @Override
    PullToRefreshBase.OnRefreshListener<ListView> createRefreshListener() {
        return new TweetListPullDownListener(this);
    }

    @Override
    PullToRefreshBase.OnLastItemVisibleListener createLastItemListener() {
        return new TweetListLoadMoreListener(this);
    }

    @Override
    void refresh() {
        this.posts.clear();
        this.refreshTask = new LoadMoreTask((byte) 0);
        this.refreshTask.start(BLOCK, "updated");
    }

    /**
     * The next page of the block's posts (block, sort).
     */
    final class LoadMoreTask extends BaseAsyncTask<String, Void, DiscussSummaryList> {
        LoadMoreTask(byte unused) {
        }

        @Override
        protected DiscussSummaryList doInBackground(String... params) {
            try {
                return ApiClient.getApi().getBlockPosts(params[0], params[1], false, posts.size(), PAGE_SIZE);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(DiscussSummaryList result) {
            refreshView.onRefreshComplete();
            footerView.setVisibility(View.GONE);
            if (result == null || !result.isOk()) {
                emptyView.setText(R.string.book_post_load_failed);
                emptyView.setVisibility(posts.isEmpty() ? View.VISIBLE : View.GONE);
                return;
            }
            posts.addAll(Arrays.asList(result.getPosts()));
            postAdapter.notifyDataSetChanged();
            emptyView.setText(R.string.post_list_empty);
            emptyView.setVisibility(posts.isEmpty() ? View.VISIBLE : View.GONE);
            refreshView.setOnLastItemVisibleListener(result.getPosts().length < PAGE_SIZE ? null : createLastItemListener());
        }
    }
}
