/*
 * Opens UserUGCActivity from the main screen's menu for a signed-in user. It first calls
 * com.umeng.a.b_2.a with "ugc_my_own", then dismisses the menu after starting the activity.
 */
package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.ui.user.UserUGCActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class UGCMainMyOwnClickListener implements View.OnClickListener {
    private UGCMainActivity activity;

    UGCMainMyOwnClickListener(UGCMainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        // With no account the click is ignored and the menu stays open.
        if (UserSession.getAccount(this.activity) != null) {
            com.umeng.a.b_2.a(this.activity, "ugc_my_own");
            Intent intent = new Intent(this.activity, UserUGCActivity.class);
            this.activity.startActivity(intent);
            this.activity.dismissMenu();
        }
    }
}
