package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
    private UserInfoActivity activity;

    ReloadClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Delegates to reloadData, the counterpart of refreshData in RefreshClickListener.
     */
    public final void onClick(View view) {
        UserInfoActivity.reloadData(this.activity);
    }
}
