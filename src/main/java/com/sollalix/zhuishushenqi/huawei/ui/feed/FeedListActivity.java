package com.sollalix.zhuishushenqi.huawei.ui.feed;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * The books in the feeding area.
 */
public class FeedListActivity extends BaseActivity {
}
