package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.content.Context;
import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.IntentBuilder;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * A user's post (tweet) with its comments (a later issue brings the screen).
 */
public class TweetDetailActivity extends BaseActivity {
    public static Intent createIntent(Context context, String tweetId, String userId) {
        return new IntentBuilder().setTarget(context, TweetDetailActivity.class).putString("tweetId", tweetId).putString("userId", userId).getIntent();
    }
}
