package com.sollalix.zhuishushenqi.huawei.ui.post;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * The girls' block (a later issue brings the screen).
 */
public class GirlTopicListActivity extends BaseActivity {
}
