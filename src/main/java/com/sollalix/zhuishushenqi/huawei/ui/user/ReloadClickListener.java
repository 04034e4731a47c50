/*
 * Forwards the tap to UserInfoActivity.openModifyUserInfo, passing the activity; the listener
 * keeps no other state.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
    private UserInfoActivity activity;

    ReloadClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * The portrait opens the profile editor.
     */
    public final void onClick(View view) {
        UserInfoActivity.openModifyUserInfo(this.activity);
    }
}
