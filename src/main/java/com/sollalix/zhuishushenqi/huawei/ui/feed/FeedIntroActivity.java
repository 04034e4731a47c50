package com.sollalix.zhuishushenqi.huawei.ui.feed;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * What the feeding area is, shown before it is first used.
 */
public class FeedIntroActivity extends BaseActivity {
}
