package com.sollalix.zhuishushenqi.huawei.ui.post;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * The users' posts (moments) of the community.
 */
public class TweetTabActivity extends BaseActivity {
}
