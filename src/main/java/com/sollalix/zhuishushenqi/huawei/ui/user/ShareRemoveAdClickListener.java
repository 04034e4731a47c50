/*
 * Opens ShareRemoveAdActivity through its createIntent factory with the source "userInfo". It then
 * passes "share_remove_entrance_click" and the same "userInfo" source to b_2.a.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.ui.ShareRemoveAdActivity;

final class ShareRemoveAdClickListener implements View.OnClickListener {
    private UserInfoActivity activity;

    ShareRemoveAdClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.startActivity(ShareRemoveAdActivity.createIntent(this.activity, "userInfo"));
        com.umeng.a.b_2.a(this.activity, "share_remove_entrance_click", "userInfo");
    }
}
