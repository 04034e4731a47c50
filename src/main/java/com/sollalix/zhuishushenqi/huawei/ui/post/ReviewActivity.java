package com.sollalix.zhuishushenqi.huawei.ui.post;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * A book review with its comments (a later issue brings the screen).
 */
public class ReviewActivity extends BaseActivity {
}
