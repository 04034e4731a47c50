package com.sollalix.zhuishushenqi.huawei.ui.user;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * The signed-in user's book lists (a later issue brings the screen).
 */
public class UserUGCActivity extends BaseActivity {
}
