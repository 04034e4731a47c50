package com.sollalix.zhuishushenqi.huawei.ui;

/**
 * The advanced search of a book to cite ("AddBookKey": the words searched); no screen of the app's
 * code fills it.
 */
public class CustomSearchActivity extends BaseActivity {
}
