package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.Context;
import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * The account's coins, vouchers and their records (a later issue brings the screen).
 */
public class PayAccountActivity extends BaseActivity {

    public static Intent newIntent(Context context, String token) {
        return new Intent(context, PayAccountActivity.class).putExtra("account_token", token);
    }
}
