package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * The users' book lists (a later issue brings the screen).
 */
public class UGCMainActivity extends BaseActivity {
}
