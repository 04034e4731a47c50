package com.sollalix.zhuishushenqi.huawei.ui.user;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * Binds a phone number to the account.
 */
public class BindPhoneActivity extends BaseActivity {
}
