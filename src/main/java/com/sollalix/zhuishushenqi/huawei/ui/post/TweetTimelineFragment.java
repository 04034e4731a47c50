package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.HotTweetResult;
import com.sollalix.zhuishushenqi.huawei.model.TimelineResult;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.io.IOException;

/**
 * The tweets of the people the user follows, with the user's own (signed in), or the most
 * retweeted ones (timelineType "hot").
 */
public class TweetTimelineFragment extends TweetPageFragment {
    static final String TIMELINE = "timeline";
    static final String HOT = "hot";

    String timelineType;

    public static TweetTimelineFragment newInstance(String type) {
        TweetTimelineFragment fragment = new TweetTimelineFragment();
        Bundle args = new Bundle();
        args.putString("timeline_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.timelineType = getArguments().getString("timeline_type");
    }

    @Override
    PullToRefreshBase.OnRefreshListener<ListView> createRefreshListener() {
        return new TweetTimelinePullDownListener(this);
    }

    @Override
    PullToRefreshBase.OnLastItemVisibleListener createLastItemListener() {
        return new TweetTimelineLoadMoreListener(this);
    }

    @Override
    void refresh() {
        if (TIMELINE.equals(this.timelineType) && !UserSession.isLoggedIn()) {
            this.refreshView.onRefreshComplete();
            this.emptyView.setText(R.string.tweet_login);
            this.emptyView.setVisibility(View.VISIBLE);
            this.emptyView.setOnClickListener(new TweetTimelineLoginClickListener(this));
            return;
        }
        this.emptyView.setOnClickListener(null);
        this.refreshTask = new LoadMoreTask(this.timelineType, true);
        this.refreshTask.start(UserSession.getToken(), UserSession.isLoggedIn() ? UserSession.getAccount().getUser().getId() : null, null);
    }

    /**
     * A page of the timeline (token, user, the last tweet shown).
     */
    final class LoadMoreTask extends BaseAsyncTask<String, Void, TimelineResult.Temp[]> {
        private final String type;
        private final boolean reload;

        LoadMoreTask(String type) {
            this(type, false);
        }

        LoadMoreTask(String type, boolean reload) {
            this.type = type;
            this.reload = reload;
        }

        @Override
        protected TimelineResult.Temp[] doInBackground(String... params) {
            try {
                if (HOT.equals(this.type)) {
                    HotTweetResult hot = ApiClient.getApi().getHotTweets(params[2]);
                    return hot.isOk() ? hot.getTweets() : null;
                }
                TimelineResult timeline = ApiClient.getApi().getTimeline(params[0], params[1], params[2]);
                return timeline.isOk() ? timeline.getTweets() : null;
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
