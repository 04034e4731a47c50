package com.sollalix.zhuishushenqi.huawei.ui.post;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.nextStarted;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.server;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.signInAs;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.text;
import static com.sollalix.zhuishushenqi.huawei.ui.post.ForumBlockTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.ui.home.HomeActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.io.ByteArrayInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TweetsTest {

    @Before
    public void signedOut() {
        UserSession.setAccount(null);
    }

    private static TweetTabActivity openTweets() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_tab_topic).performClick();
        ((ViewGroup) home.findViewById(R.id.topic_entries)).getChildAt(0).performClick();
        Intent intent = nextStarted();
        assertEquals(TweetTabActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(TweetTabActivity.class, intent).setup().get();
    }

    private static TweetPageFragment page(TweetTabActivity tweets, int tab) {
        return (TweetPageFragment) tweets.getSupportFragmentManager().getFragments().get(tab);
    }

    private static String tweetIds(TweetPageFragment page) {
        StringBuilder ids = new StringBuilder();
        for (com.sollalix.zhuishushenqi.huawei.model.Tweet tweet : page.tweets) {
            ids.append(tweet.get_id()).append(' ');
        }
        return ids.toString().trim();
    }

    @Test
    public void theTimelineHotTweetsTheBlocksPostsAndOnesOwnTweets() throws Exception {
        TweetTabActivity signedOut = openTweets();
        assertEquals(View.VISIBLE, page(signedOut, 0).emptyView.getVisibility());
        assertEquals("登录后查看好友动态", page(signedOut, 0).emptyView.getText().toString());

        signInAs("u1001");
        TweetTabActivity tweets = openTweets();
        await(() -> page(tweets, 0).tweets.size() == 2 && page(tweets, 1).tweets.size() == 3 && page(tweets, 3).tweets.size() == 1);
        assertEquals("t02 t01", tweetIds(page(tweets, 0)));
        assertEquals("t02", tweetIds(page(tweets, 3)));
        TweetListFragment posts = (TweetListFragment) page(tweets, 2);
        await(() -> posts.posts.size() == 1);
        posts.listView.performItemClick(null, posts.listView.getHeaderViewsCount(), 0);
        assertEquals("p09", shadowOf(tweets).getNextStartedActivity().getStringExtra("Post_Id"));
    }

    @Test
    public void aTweetWithAPhotoIsWrittenRetweetedOnceAndDeleted() throws Exception {
        signInAs("u1001");
        TweetTabActivity tweets = openTweets();
        TweetPageFragment mine = page(tweets, 3);
        await(() -> mine.tweets.size() == 1);

        tweets.findViewById(R.id.tweet_options_button).performClick();
        assertEquals(View.VISIBLE, tweets.findViewById(R.id.tweet_options).getVisibility());
        tweets.findViewById(R.id.tweet_option_pick).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(tweets).getNextStartedActivityForResult();
        Uri photo = Uri.parse("content://media/external/images/media/9");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[] {4, 5, 6}));
        shadowOf(tweets).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        AlertDialog compose = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) compose.findViewById(R.id.reply_input)).setText("My shelf at dawn");
        compose.findViewById(R.id.reply_send).performClick();
        await(() -> mine.tweets.size() == 2);
        assertEquals("My shelf at dawn", mine.tweets.get(0).getContent());
        assertTrue(mine.tweets.get(0).getImage().contains("/post/image/"));

        TweetPageFragment timeline = page(tweets, 0);
        await(() -> timeline.tweets.size() == 3);
        View others = row(timeline.listView, 2);
        assertEquals("Finished the ferry chapter tonight.", text(others, R.id.tweet_content));
        others.findViewById(R.id.tweet_retweet).performClick();
        await(() -> server.collection("tweets").toString().contains("\"ref\":\"t01\""));
        row(timeline.listView, 2).findViewById(R.id.tweet_retweet).performClick();
        assertTrue(ShadowToast.showedToast("已转发"));

        View own = row(mine.listView, mine.listView.getHeaderViewsCount() + 1);
        assertEquals("Starting Salt and Iron.", text(own, R.id.tweet_content));
        own.findViewById(R.id.tweet_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> mine.tweets.size() == 1);
        assertTrue(!server.collection("tweets").toString().contains("\"_id\":\"t02\""));
    }

    @Test
    public void aRowReusedAfterARetweetCanRetweetTheTweetItShowsNext() throws Exception {
        signInAs("u1001");
        TweetTabActivity tweets = openTweets();
        TweetPageFragment hot = page(tweets, 1);
        await(() -> hot.tweets.size() == 3);
        java.util.List<String> ids = java.util.Arrays.asList(tweetIds(hot).split(" "));
        View reused = row(hot.listView, hot.listView.getHeaderViewsCount() + ids.indexOf("t03"));
        reused.findViewById(R.id.tweet_retweet).performClick();
        await(() -> server.collection("tweets").toString().contains("\"ref\":\"t03\""));
        View next = hot.listView.getAdapter().getView(hot.listView.getHeaderViewsCount() + ids.indexOf("t01"), reused, hot.listView);
        assertTrue(next.findViewById(R.id.tweet_retweet).isEnabled());
    }
}
