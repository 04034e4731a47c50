package com.sollalix.zhuishushenqi.huawei.ui.post;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * The book review board.
 */
public class ReviewListActivity extends BaseActivity {
}
