package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.Context;
import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.IntentBuilder;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * The web page screen with the app's own action bar, opened with a title and the page's URL.
 */
public class H5ActionbarWebViewActivity extends BaseActivity {
    public static Intent buildIntent(Context context, String title, String url) {
        return new IntentBuilder().setTarget(context, H5ActionbarWebViewActivity.class).putString("title", title).putString("url", url).getIntent();
    }

    // ---- dialogs ----

    public static Intent createIntent(Context context, String title, String url) {
        return buildIntent(context, title, url);
    }
}
