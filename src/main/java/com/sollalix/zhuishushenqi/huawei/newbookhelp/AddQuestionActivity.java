package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * Asking a book-help question (a later issue brings the screen).
 */
public class AddQuestionActivity extends BaseActivity {
}
