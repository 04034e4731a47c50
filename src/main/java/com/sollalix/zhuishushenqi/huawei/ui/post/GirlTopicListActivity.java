package com.sollalix.zhuishushenqi.huawei.ui.post;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * The girls' board: its topics.
 */
public class GirlTopicListActivity extends BaseActivity {
}
