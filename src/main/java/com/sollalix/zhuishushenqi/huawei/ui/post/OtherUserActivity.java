package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * Another user's page, opened with the extras USER_ID and USER_NAME.
 */
public class OtherUserActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, OtherUserActivity.class);
    }

    public static Intent buildIntent(Context context) {
        return createIntent(context);
    }

    public static Intent newIntent(Context context) {
        return createIntent(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(getIntent().getStringExtra("USER_NAME"));
    }
}
