package com.sollalix.zhuishushenqi.huawei.ui.user;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * The user's VIP level and its privileges (a later issue brings the screen).
 */
public class UserVIPActivity extends BaseActivity {
}
