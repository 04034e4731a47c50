package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * The sign-in screen.
 */
public class AuthLoginActivity extends BaseActivity {
    /**
     * Where a sign-in was started from.
     */
    public enum Source {
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, AuthLoginActivity.class);
    }

    public static Intent buildIntent(Context context) {
        return createIntent(context);
    }

    public static Intent getLoginIntent(Context context) {
        return createIntent(context);
    }

    public static void startLogin(Activity activity) {
        activity.startActivity(createIntent(activity));
    }
}
