package com.sollalix.zhuishushenqi.huawei.reader;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * The readers' settings page (a later issue brings the screen).
 */
public class ReaderOptionActivity extends BaseActivity {
}
