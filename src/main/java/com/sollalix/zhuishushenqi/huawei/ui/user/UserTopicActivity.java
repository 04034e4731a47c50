package com.sollalix.zhuishushenqi.huawei.ui.user;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * The signed-in user's posts (a later issue brings the screen).
 */
public class UserTopicActivity extends BaseActivity {
}
