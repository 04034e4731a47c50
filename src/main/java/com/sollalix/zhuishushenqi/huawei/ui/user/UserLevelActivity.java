package com.sollalix.zhuishushenqi.huawei.ui.user;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * The user's experience level and how to raise it (a later issue brings the screen).
 */
public class UserLevelActivity extends BaseActivity {
}
