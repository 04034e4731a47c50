package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.GirlTopic;
import com.sollalix.zhuishushenqi.huawei.model.GirlTopicResult;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.widget.ScrollLoadListView;

import cn.sharesdk.framework.PlatformActionListener;

import java.io.IOException;

/**
 * A topic of the girls' block (extra extraGirlTopicId), shown, voted on and commented as a post.
 */
public class GirlTopicActivity extends PostDetailActivity {
    GirlTopic topic;
    int voteType;

    static void loadComments(GirlTopicActivity activity, boolean reload) {
        activity.loadComments(reload);
    }

    @Override
    String readPostId() {
        return getIntent().getStringExtra("extraGirlTopicId");
    }

    @Override
    void startLoading() {
        new TopicTask().start(this.postId);
    }

    /**
     * Whether the reader may vote: only once signed in.
     */
    boolean canVote() {
        return checkLogin();
    }

    @Override
    View.OnClickListener createVoteListener() {
        return new GirlTopicVoteClickListener(this);
    }

    @Override
    PlatformActionListener createShareListener() {
        return new GirlTopicShareListener(this);
    }

    @Override
    ScrollLoadListView.OnLastItemListener createNextPageListener() {
        return new GirlTopicScrollLoadListener(this);
    }

    @Override
    View.OnClickListener createRetryListener(TextView loadingText) {
        return new GirlTopicLoadingClickListener(this, loadingText);
    }

    @Override
    public void onCommentDeleted() {
        this.listView.post(new GirlTopicDelayedLoadTask(this));
    }

    final class TopicTask extends BaseAsyncTask<String, Void, GirlTopicResult> {
        @Override
        protected GirlTopicResult doInBackground(String... params) {
            try {
                return ApiClient.getApi().getGirlTopic(params[0]);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(GirlTopicResult result) {
            topic = result == null ? null : result.getPost();
            onPostLoaded(result != null, result != null && result.isOk(), topic);
        }
    }
}
