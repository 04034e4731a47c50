package com.sollalix.zhuishushenqi.huawei.ui.post;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * The old book-help board's questions (extra post_block).
 */
public class BookHelpListActivity extends BaseActivity {
}
