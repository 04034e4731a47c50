/*
 * Opens the pay-account screen through UserInfoActivity and passes "my_account_click" to b_2.a.
 * Unlike AccountClickListener, it logs no personal-page tap.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.view.View;

final class MyAccountClickListener implements View.OnClickListener {
    private UserInfoActivity activity;

    MyAccountClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        UserInfoActivity.openPayAccount(this.activity);
        com.umeng.a.b_2.a(this.activity, "my_account_click");
    }
}
