/*
 * Handles a tap on a tweet's retweet control in three cases. A user with no session is sent to the
 * login screen. If TweetAdapter.canRetweet allows it, the row is updated at once, a toast is
 * shown, the retweet is saved locally under the user id, and a RetweetTask is started with the
 * session token. Otherwise a toast explains the refusal.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.os.AsyncTask;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.db.RetweenRecord;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.Tweet;
import com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

@NBSInstrumented
final class RetweetClickListener implements View.OnClickListener
  {
    private TweetAdapter owner;
    private Tweet tweet;
    private TweetAdapter.TweetViewHolder holder;

    RetweetClickListener(TweetAdapter paramTweetAdapter, Tweet paramTweet, TweetAdapter.TweetViewHolder paramTweetViewHolder)
    {
      this.owner = paramTweetAdapter;
      this.tweet = paramTweet;
      this.holder = paramTweetViewHolder;
    }

    @Override
    public final void onClick(View paramView)
    {
      Account account = UserSession.getAccount();
      if (account == null) {
        this.owner.activity.startActivity(AuthLoginActivity.createIntent(this.owner.activity));
      } else if (TweetAdapter.canRetweet(account, this.tweet)) {
        // a retweet of a retweet points at the original tweet
        String tweetId = this.tweet.get_id();
        if (this.tweet.isRetween()) {
          tweetId = this.tweet.getRefTweet().get_id();
        }
        // The row state changes before the task is started, without waiting for its result.
        TweetAdapter.updateRetweetState(this.owner, this.tweet, this.holder);
        ActivityStack.showToast(this.owner.activity, "");
        RetweenRecord.save2DB(account.getUser().getId(), tweetId);
        TweetAdapter.RetweetTask task = this.owner.new RetweetTask(this.owner.activity, this.tweet, this.holder);
        // The token is read again from UserSession here, rather than from the account fetched
        // above.
        String[] params = { UserSession.getAccount().getToken(), tweetId };
        if (!(task instanceof AsyncTask)) {
          task.execute(params);
        } else {
          NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
        }
      } else {
        String retweetedText = this.owner.activity.getString(R.string.retweeted);
        // The not_can_retween_self text is shown only for the user's own original tweet. Every
        // other refusal, including the user's own retweet, shows the retweeted text.
        String message = TweetAdapter.isSelfTweet(this.tweet, account) && !this.tweet.isRetween()
            ? this.owner.activity.getString(R.string.not_can_retween_self) : retweetedText;
        ActivityStack.showToast(this.owner.activity, "" + message + "");
      }
    }
  }
