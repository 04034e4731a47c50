package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.content.Context;
import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * The posts of a forum block (a later issue brings the screen).
 */
public class CommonPostListActivity extends BaseActivity {

    public static Intent newIntent(Context context, String block, String name) {
        Intent intent = new Intent(context, CommonPostListActivity.class);
        intent.putExtra("post_block", block);
        intent.putExtra("post_block_title", name);
        return intent;
    }

    public static Intent buildIntent(Context context, String block, String name) {
        return newIntent(context, block, name);
    }
}
