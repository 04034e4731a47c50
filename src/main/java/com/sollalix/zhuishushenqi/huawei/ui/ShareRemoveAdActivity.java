package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Context;
import android.content.Intent;

/**
 * Share the app to read without adverts (a later issue brings the screen).
 */
public class ShareRemoveAdActivity extends BaseActivity {

    /**
     * entranceType: where it was opened from ("userInfo", ...).
     */
    public static Intent createIntent(Context context, String entranceType) {
        return new Intent(context, ShareRemoveAdActivity.class).putExtra("entrance_type", entranceType);
    }
}
