package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.TimelineResult;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.io.IOException;

/**
 * The signed-in user's own tweets, with the profile editor and a new tweet at the top; signed out,
 * a way to sign in.
 */
public class MyTweetFragment extends TweetPageFragment {
    private View header;

    @Override
    PullToRefreshBase.OnRefreshListener<ListView> createRefreshListener() {
        return new MyTweetRefreshListener(this);
    }

    @Override
    PullToRefreshBase.OnLastItemVisibleListener createLastItemListener() {
        return new MyTweetLoadMoreListener(this);
    }

    String getUserId() {
        return UserSession.getAccount().getUser().getId();
    }

    @Override
    void refresh() {
        if (!UserSession.isLoggedIn()) {
            this.refreshView.onRefreshComplete();
            this.emptyView.setText(R.string.tweet_mine_login);
            this.emptyView.setVisibility(View.VISIBLE);
            this.emptyView.setOnClickListener(new MyTweetLoginClickListener(this));
            return;
        }
        if (this.header == null) {
            this.header = getLayoutInflater().inflate(R.layout.header_my_tweet, this.listView, false);
            this.header.findViewById(R.id.my_tweet_edit_profile).setOnClickListener(new MyTweetEditProfileClickListener(this));
            this.header.findViewById(R.id.my_tweet_write).setOnClickListener(new MyTweetActionClickListener(this));
            this.listView.addHeaderView(this.header, null, false);
        }
        this.emptyView.setOnClickListener(new MyTweetRetryClickListener(this));
        this.refreshTask = new LoadMoreTask(getUserId(), true);
        this.refreshTask.start((String) null);
    }

    /**
     * The list is emptied before it loads again.
     */
    void reset() {
        this.tweets.clear();
        this.adapter.notifyDataSetChanged();
    }

    /**
     * A new tweet: the tweets' screen offers a photo or a text.
     */
    void writeTweet() {
        TweetTabActivity.prepareOptions((TweetTabActivity) getActivity());
        ((TweetTabActivity) getActivity()).optionsShown = true;
        ((TweetTabActivity) getActivity()).showOptions();
    }

    /**
     * A page of the user's tweets (the last tweet shown).
     */
    final class LoadMoreTask extends BaseAsyncTask<String, Void, TimelineResult.Temp[]> {
        private final String userId;
        private final boolean reload;

        LoadMoreTask(String userId) {
            this(userId, false);
        }

        LoadMoreTask(String userId, boolean reload) {
            this.userId = userId;
            this.reload = reload;
        }

        @Override
        protected TimelineResult.Temp[] doInBackground(String... params) {
            try {
                TimelineResult result = ApiClient.getApi().getUserTweets(this.userId, params[0]);
                return result.isOk() ? result.getTweets() : null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(TimelineResult.Temp[] entries) {
            showPage(entries, this.reload);
        }
    }
}
