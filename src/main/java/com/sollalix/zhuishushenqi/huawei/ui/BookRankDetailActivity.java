package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Context;
import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.IntentBuilder;

/**
 * One ranking's books, opened with the ranking's id and title (a later issue brings the screen).
 */
public class BookRankDetailActivity extends BaseActivity {
    public static Intent newIntent(Context context, String rankId, String title) {
        return new IntentBuilder().setTarget(context, BookRankDetailActivity.class).putString("rank_id", rankId).putString("title", title).getIntent();
    }
}
