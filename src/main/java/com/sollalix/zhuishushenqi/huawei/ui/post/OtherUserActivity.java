package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.TweetAdapter;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.Follower;
import com.sollalix.zhuishushenqi.huawei.model.Root;
import com.sollalix.zhuishushenqi.huawei.model.TimelineResult;
import com.sollalix.zhuishushenqi.huawei.model.Tweet;
import com.sollalix.zhuishushenqi.huawei.model.UserProfile;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Another user's page, opened with the extras USER_ID and USER_NAME: the user, whom the user
 * follows and who follows the user (each list opens), a button to follow (signed in), and the
 * user's tweets, which page as the list scrolls.
 */
public class OtherUserActivity extends BaseActivity {
    String userId;
    final List<Tweet> tweets = new ArrayList<Tweet>();
    View footerView;
    TextView emptyView;
    LoadMoreTask loadMoreTask;
    LoadMoreTask refreshTask;
    private PullToRefreshListView refreshView;
    private TweetAdapter adapter;
    private View header;

    public static Intent createIntent(Context context) {
        return new Intent(context, OtherUserActivity.class);
    }

    public static Intent buildIntent(Context context) {
        return createIntent(context);
    }

    public static Intent newIntent(Context context) {
        return createIntent(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_book_post_list);
        setActionBarTitle(getIntent().getStringExtra("USER_NAME"));
        this.userId = getIntent().getStringExtra("USER_ID");
        this.refreshView = (PullToRefreshListView) findViewById(R.id.book_post_list);
        ListView listView = this.refreshView.getRefreshableView();
        this.emptyView = (TextView) findViewById(R.id.book_post_empty);
        this.emptyView.setOnClickListener(new OtherUserRetryClickListener(this));
        this.header = getLayoutInflater().inflate(R.layout.header_other_user, listView, false);
        this.header.findViewById(R.id.other_user_follow).setOnClickListener(new OtherUserActionClickListener(this));
        this.header.findViewById(R.id.other_user_followings).setOnClickListener(new OtherUserSecondActionClickListener(this));
        this.header.findViewById(R.id.other_user_followers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openList("TYPE_FOLLOWERS");
            }
        });
        listView.addHeaderView(this.header, null, false);
        this.footerView = getLayoutInflater().inflate(R.layout.loading_item, listView, false);
        this.footerView.setVisibility(View.GONE);
        listView.addFooterView(this.footerView, null, false);
        this.adapter = new TweetAdapter(this);
        this.adapter.setItems(this.tweets);
        listView.setAdapter(this.adapter);
        this.refreshView.setOnRefreshListener(new OtherUserRefreshListener(this));
        refresh();
    }

    /**
     * The user and the first page of tweets, again.
     */
    void refresh() {
        new ProfileTask().start(this.userId, UserSession.getToken());
        this.refreshTask = new LoadMoreTask(this, true);
        this.refreshTask.start(this.userId, null);
    }

    void reset() {
        this.tweets.clear();
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Follows the user, once signed in.
     */
    void follow() {
        Account account = UserSession.requireAccount(this);
        if (account != null) {
            new FollowTask().start(account.getToken(), this.userId);
        }
    }

    /**
     * The users the user follows (TYPE_FOLLOWINGS) or the user's followers.
     */
    void openList(String type) {
        startActivity(new Intent(this, FollowerListActivity.class).putExtra("type", type).putExtra("userid", this.userId));
    }

    final class ProfileTask extends BaseAsyncTask<String, Void, UserProfile> {
        @Override
        protected UserProfile doInBackground(String... params) {
            try {
                return ApiClient.getApi().getUserProfile(params[0], params[1]);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(UserProfile result) {
            if (result == null || !result.isOk()) {
                return;
            }
            Follower user = result.getUser();
            ((TextView) header.findViewById(R.id.other_user_name)).setText(user.getNickname() + "  Lv." + user.getLv());
            ((TextView) header.findViewById(R.id.other_user_followings)).setText(getString(R.string.other_user_followings, user.getFollowings()));
            ((TextView) header.findViewById(R.id.other_user_followers)).setText(getString(R.string.other_user_followers, user.getFollowers()));
            boolean self = UserSession.isSelf(userId);
            header.findViewById(R.id.other_user_follow).setVisibility(self || result.isFollowed() ? View.GONE : View.VISIBLE);
        }
    }

    final class FollowTask extends BaseAsyncTask<String, Void, Root> {
        @Override
        protected Root doInBackground(String... params) {
            try {
                return ApiClient.getApi().followUser(params[0], params[1]);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Root result) {
            if (result != null && result.isOk()) {
                ActivityStack.showToast(OtherUserActivity.this, getString(R.string.post_follow_done));
                header.post(new OtherUserReloadRunnable(OtherUserActivity.this));
            } else if (result != null && "TOKEN_INVALID".equals(result.getCode())) {
                UserSession.handleTokenInvalid(OtherUserActivity.this);
            } else {
                ActivityStack.showToast(OtherUserActivity.this, getString(R.string.post_action_failed));
            }
        }
    }

    /**
     * A page of the user's tweets (user, the last tweet shown).
     */
    final class LoadMoreTask extends BaseAsyncTask<String, Void, TimelineResult> {
        private final boolean reload;

        LoadMoreTask(OtherUserActivity activity) {
            this(activity, false);
        }

        LoadMoreTask(OtherUserActivity activity, boolean reload) {
            this.reload = reload;
        }

        @Override
        protected TimelineResult doInBackground(String... params) {
            try {
                return ApiClient.getApi().getUserTweets(params[0], params[1] == null || params[1].isEmpty() ? null : params[1]);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(TimelineResult result) {
            refreshView.onRefreshComplete();
            footerView.setVisibility(View.GONE);
            if (result == null || !result.isOk()) {
                emptyView.setText(R.string.post_load_retry);
                emptyView.setVisibility(tweets.isEmpty() ? View.VISIBLE : View.GONE);
                return;
            }
            if (this.reload) {
                tweets.clear();
            }
            for (TimelineResult.Temp entry : result.getTweets()) {
                tweets.add(entry.getTweet());
            }
            adapter.notifyDataSetChanged();
            emptyView.setText(R.string.tweet_empty);
            emptyView.setVisibility(tweets.isEmpty() ? View.VISIBLE : View.GONE);
            refreshView.setOnLastItemVisibleListener(result.getTweets().length < TweetPageFragment.PAGE_SIZE ? null
                    : new OtherUserLoadMoreListener(OtherUserActivity.this));
        }
    }
}
