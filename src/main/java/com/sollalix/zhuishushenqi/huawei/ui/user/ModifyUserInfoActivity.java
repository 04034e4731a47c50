package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.Context;
import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * Edits the signed-in user's profile (a later issue brings the screen).
 */
public class ModifyUserInfoActivity extends BaseActivity {

    /**
     * nicknameUpdated: when the nickname was last changed, in epoch milliseconds.
     */
    public static Intent newIntent(Context context, long nicknameUpdated) {
        return new Intent(context, ModifyUserInfoActivity.class).putExtra("nickname_updated", nicknameUpdated);
    }
}
