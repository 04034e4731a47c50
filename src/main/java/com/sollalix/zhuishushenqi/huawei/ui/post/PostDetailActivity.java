package com.sollalix.zhuishushenqi.huawei.ui.post;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * A post with its comments (a later issue brings the screen).
 */
public class PostDetailActivity extends BaseActivity {
}
