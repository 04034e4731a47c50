/*
 * Menu item click handler that, only when an account is signed in, records an event, opens
 * UserUGCActivity and closes the web view activity's menu.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.umeng.a.b_2;

final class UserUGCClickListener
        implements View.OnClickListener {
    private H5BaseWebViewActivity activity;

    UserUGCClickListener(H5BaseWebViewActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // With no account nothing happens, not even the event, and the menu stays open.
        if (UserSession.getAccount(this.activity) != null) {
            b_2.a(this.activity, "");
            Intent intent = new Intent(this.activity, UserUGCActivity.class);
            this.activity.startActivity(intent);
            H5BaseWebViewActivity.dismissMenu(this.activity);
        }
    }
}
