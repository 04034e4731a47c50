package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    private UserInfoActivity activity;

    RefreshClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Copies the version and account facts (the copy-id button).
     */
    public final void onClick(View view) {
        UserInfoActivity.copyVersionInfo(this.activity);
    }
}
