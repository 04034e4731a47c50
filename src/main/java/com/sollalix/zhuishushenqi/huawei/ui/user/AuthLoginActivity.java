package com.sollalix.zhuishushenqi.huawei.ui.user;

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
}
