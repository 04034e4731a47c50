/*
 * Opens UGCGuideAddCollectionActivity from the main screen's menu for a signed-in user. It first
 * calls com.umeng.a.b_2.a with "ugc_create", then dismisses the menu after starting the activity.
 */
package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class UGCMainCreateClickListener implements View.OnClickListener {
    private UGCMainActivity activity;

    UGCMainCreateClickListener(UGCMainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        // With no account the click is ignored and the menu stays open.
        if (UserSession.getAccount(this.activity) != null) {
            com.umeng.a.b_2.a(this.activity, "ugc_create");
            Intent intent = new Intent(this.activity, UGCGuideAddCollectionActivity.class);
            this.activity.startActivity(intent);
            this.activity.dismissMenu();
        }
    }
}
