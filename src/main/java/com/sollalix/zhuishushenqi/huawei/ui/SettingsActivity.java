package com.sollalix.zhuishushenqi.huawei.ui;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * The app's settings (extra from_user_info when opened from the user centre) (a later issue brings the screen).
 */
public class SettingsActivity extends BaseActivity {
}
