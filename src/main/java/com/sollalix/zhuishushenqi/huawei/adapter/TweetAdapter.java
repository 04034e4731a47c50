package com.sollalix.zhuishushenqi.huawei.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.db.RetweenRecord;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.DeleteResult;
import com.sollalix.zhuishushenqi.huawei.model.Root;
import com.sollalix.zhuishushenqi.huawei.model.Tweet;
import com.sollalix.zhuishushenqi.huawei.model.User;
import com.sollalix.zhuishushenqi.huawei.ui.post.OtherUserActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.TimeUtil;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.io.IOException;

/**
 * Tweets: the writer (a tap opens the writer's page), the text with the tweet a retweet passes
 * on, its photo; retweeting (once, not one's own) and deleting one's own.
 */
public class TweetAdapter extends GenericListAdapter<Tweet> {
    final Activity activity;
    /** The row and tweet being deleted, until the server has answered. */
    View pendingDeleteView;
    Tweet pendingDeleteTweet;

    public TweetAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : this.activity.getLayoutInflater().inflate(R.layout.list_item_tweet, parent, false);
        TweetViewHolder holder = new TweetViewHolder(row);
        Tweet tweet = getItem(position);
        Tweet shown = tweet.isRetween() ? tweet.getRefTweet() : tweet;
        holder.nameView.setText(tweet.getUser().getNickname());
        holder.nameView.setOnClickListener(new TweetActionClickListener(this, holder, tweet.getUser()));
        holder.timeView.setText(TimeUtil.formatTime(tweet.getCreated()));
        holder.contentView.setText(tweet.isRetween() ? this.activity.getString(R.string.tweet_retweet_of, shown.getUser().getNickname(),
                shown.getContent()) : shown.getContent());
        holder.imageView.setVisibility(shown.getImage() == null ? View.GONE : View.VISIBLE);
        holder.imageView.setImageUrl(shown.getImage(), R.drawable.dafalt);
        holder.retweetView.setText(this.activity.getString(R.string.tweet_retweet, shown.getRetweetCount()));
        holder.retweetView.setEnabled(true);
        holder.retweetView.setOnClickListener(new RetweetClickListener(this, tweet, holder));
        Account account = UserSession.getAccount();
        holder.deleteView.setVisibility(account != null && isSelfTweet(tweet, account) ? View.VISIBLE : View.GONE);
        holder.deleteView.setOnClickListener(new DeleteTweetClickListener(this, holder, tweet));
        return row;
    }

    static boolean isSelfTweet(Tweet tweet, Account account) {
        return tweet.getUser() != null && account.getUser() != null && tweet.getUser().getId().equals(account.getUser().getId());
    }

    /**
     * Whether the account may retweet it: not its own, and not retweeted before.
     */
    static boolean canRetweet(Account account, Tweet tweet) {
        Tweet original = tweet.isRetween() ? tweet.getRefTweet() : tweet;
        return !isSelfTweet(original, account) && !RetweenRecord.has(account.getUser().getId(), original.get_id());
    }

    static void updateRetweetState(TweetAdapter owner, Tweet tweet, TweetViewHolder holder) {
        holder.retweetView.setText(R.string.retweeted);
        holder.retweetView.setEnabled(false);
    }

    /**
     * The writer's page.
     */
    static void handleTweetAction(TweetAdapter owner, TweetViewHolder holder, User user) {
        Intent intent = OtherUserActivity.createIntent(owner.activity);
        intent.putExtra("USER_ID", user.getId());
        intent.putExtra("USER_NAME", user.getNickname());
        owner.activity.startActivity(intent);
    }

    final class TweetViewHolder {
        final View rootView;
        final TextView nameView;
        final TextView timeView;
        final TextView contentView;
        final com.sollalix.zhuishushenqi.huawei.ui.SmartImageView imageView;
        final TextView retweetView;
        final View deleteView;

        TweetViewHolder(View row) {
            this.rootView = row;
            this.nameView = (TextView) row.findViewById(R.id.tweet_user);
            this.timeView = (TextView) row.findViewById(R.id.tweet_time);
            this.contentView = (TextView) row.findViewById(R.id.tweet_content);
            this.imageView = (com.sollalix.zhuishushenqi.huawei.ui.SmartImageView) row.findViewById(R.id.tweet_image);
            this.retweetView = (TextView) row.findViewById(R.id.tweet_retweet);
            this.deleteView = row.findViewById(R.id.tweet_delete);
        }
    }

    /**
     * Retweets (token, the tweet passed on); the row showed it at once, a failure is told.
     */
    final class RetweetTask extends AsyncTask<String, Void, Root> {
        RetweetTask(Activity activity, Tweet tweet, TweetViewHolder holder) {
        }

        @Override
        protected Root doInBackground(String... params) {
            try {
                return ApiClient.getApi().retweet(params[0], params[1]);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Root result) {
            if (result == null || !result.isOk()) {
                ActivityStack.showToast(activity, activity.getString(R.string.post_action_failed));
            }
        }
    }

    /**
     * Deletes the pending tweet (token, its id); its row goes once the server agrees.
     */
    final class DeleteTweetTask extends AsyncTask<String, Void, DeleteResult> {
        DeleteTweetTask(Activity activity) {
        }

        @Override
        protected DeleteResult doInBackground(String... params) {
            try {
                return ApiClient.getApi().deleteUserMoment(params[0], params[1]);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(DeleteResult result) {
            if (result != null && result.isOk()) {
                getItems().remove(pendingDeleteTweet);
                notifyDataSetChanged();
            } else {
                ActivityStack.showToast(activity, activity.getString(R.string.post_action_failed));
            }
            pendingDeleteView = null;
            pendingDeleteTweet = null;
        }
    }
}
