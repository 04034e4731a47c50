package com.sollalix.zhuishushenqi.huawei.ui;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * Shares a book post (the welfare task 分享书帖).
 */
public class ShareBookTopicActivity extends BaseActivity {
}
