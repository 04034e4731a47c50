package com.sollalix.zhuishushenqi.huawei.ui.post;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * One book review with its replies (extra extraReviewId).
 */
public class ReviewActivity extends BaseActivity {
}
