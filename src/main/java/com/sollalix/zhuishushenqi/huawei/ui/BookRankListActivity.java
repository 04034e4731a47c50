package com.sollalix.zhuishushenqi.huawei.ui;

/**
 * The rankings (a later issue brings the screen).
 */
public class BookRankListActivity extends BaseActivity {
}
