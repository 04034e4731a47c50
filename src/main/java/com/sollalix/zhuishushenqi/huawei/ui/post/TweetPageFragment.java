package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.TweetAdapter;
import com.sollalix.zhuishushenqi.huawei.model.TimelineResult;
import com.sollalix.zhuishushenqi.huawei.model.Tweet;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab of the tweets' screen: a list to pull and page, a text when it is empty. The subclass
 * loads its first page in refresh().
 */
abstract class TweetPageFragment extends Fragment {
    static final int PAGE_SIZE = 20;

    PullToRefreshListView refreshView;
    ListView listView;
    View footerView;
    TextView emptyView;
    BaseAsyncTask<String, ?, ?> refreshTask;
    BaseAsyncTask<String, ?, ?> loadMoreTask;
    final List<Tweet> tweets = new ArrayList<Tweet>();
    TweetAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_post_list, container, false);
        this.refreshView = (PullToRefreshListView) view.findViewById(R.id.book_post_list);
        this.listView = this.refreshView.getRefreshableView();
        this.emptyView = (TextView) view.findViewById(R.id.book_post_empty);
        this.footerView = inflater.inflate(R.layout.loading_item, this.listView, false);
        this.footerView.setVisibility(View.GONE);
        this.listView.addFooterView(this.footerView, null, false);
        this.adapter = new TweetAdapter(getActivity());
        this.adapter.setItems(this.tweets);
        this.listView.setAdapter(this.adapter);
        this.refreshView.setOnRefreshListener(createRefreshListener());
        refresh();
        return view;
    }

    abstract PullToRefreshBase.OnRefreshListener<ListView> createRefreshListener();

    abstract PullToRefreshBase.OnLastItemVisibleListener createLastItemListener();

    /**
     * Loads the first page again.
     */
    abstract void refresh();

    /**
     * A page came: the tweets of its entries (after the ones shown unless reload), or nothing.
     */
    void showPage(TimelineResult.Temp[] entries, boolean reload) {
        this.refreshView.onRefreshComplete();
        this.footerView.setVisibility(View.GONE);
        if (entries == null) {
            this.emptyView.setText(R.string.book_post_load_failed);
            this.emptyView.setVisibility(this.tweets.isEmpty() ? View.VISIBLE : View.GONE);
            return;
        }
        if (reload) {
            this.tweets.clear();
        }
        for (TimelineResult.Temp entry : entries) {
            this.tweets.add(entry.getTweet());
        }
        this.adapter.notifyDataSetChanged();
        this.emptyView.setText(R.string.tweet_empty);
        this.emptyView.setVisibility(this.tweets.isEmpty() ? View.VISIBLE : View.GONE);
        this.refreshView.setOnLastItemVisibleListener(entries.length < PAGE_SIZE ? null : createLastItemListener());
    }
}
