package com.sollalix.zhuishushenqi.huawei.ui.post;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * One post with its replies (extra Post_Id).
 */
public class PostDetailActivity extends BaseActivity {
}
