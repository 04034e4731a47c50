package com.sollalix.zhuishushenqi.huawei.ui.post;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * One book-help question of the old book-help board (extra extraBookHelpId).
 */
public class BookHelpActivity extends BaseActivity {
}
