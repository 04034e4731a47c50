package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Context;
import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.IntentBuilder;

/**
 * The books of one category, opened with the group ("male", "female" or "press") and the
 * category's name (a later issue brings the screen).
 */
public class BookCategoryListActivity extends BaseActivity {
    public static Intent newIntent(Context context, String gender, String category) {
        return new IntentBuilder().setTarget(context, BookCategoryListActivity.class).putString("gender", gender).putString("category", category).getIntent();
    }
}
