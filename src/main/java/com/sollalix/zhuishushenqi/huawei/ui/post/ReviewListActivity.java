package com.sollalix.zhuishushenqi.huawei.ui.post;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * The book-review block (a later issue brings the screen).
 */
public class ReviewListActivity extends BaseActivity {
}
