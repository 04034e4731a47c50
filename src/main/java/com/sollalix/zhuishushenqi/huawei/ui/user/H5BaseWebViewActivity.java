package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.Context;
import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.IntentBuilder;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * The app's web page screen, opened with a title and the page's URL.
 */
public class H5BaseWebViewActivity extends BaseActivity {
    public static Intent buildIntent(Context context, String title, String url) {
        return new IntentBuilder().setTarget(context, H5BaseWebViewActivity.class).putString("title", title).putString("url", url).getIntent();
    }
}
