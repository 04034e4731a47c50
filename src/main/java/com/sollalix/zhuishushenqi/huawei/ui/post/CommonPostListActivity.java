package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.content.Context;
import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * The posts of one community block, opened with the block's id and name.
 */
public class CommonPostListActivity extends BaseActivity {
    public static Intent buildIntent(Context context, String blockId, String blockName) {
        return new Intent(context, CommonPostListActivity.class).putExtra("post_block", blockId).putExtra("post_block_title", blockName);
    }
}
