package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * A user's book list (extra book_id).
 */
public class UGCDetailActivity extends BaseActivity {
}
