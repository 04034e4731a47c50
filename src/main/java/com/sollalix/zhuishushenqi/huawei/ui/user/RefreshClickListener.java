package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    private UserInfoActivity activity;

    RefreshClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Delegates to refreshData, while ReloadClickListener calls reloadData instead.
     */
    public final void onClick(View view) {
        UserInfoActivity.refreshData(this.activity);
    }
}
