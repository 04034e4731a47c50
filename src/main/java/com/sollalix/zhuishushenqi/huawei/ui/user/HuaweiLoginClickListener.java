/*
 * Starts sign-in through the login activity's huaweiHelper; while that helper is null, the tap
 * does nothing.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.view.View;

final class HuaweiLoginClickListener implements View.OnClickListener {
    private AuthLoginActivity activity;

    HuaweiLoginClickListener(AuthLoginActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        if (this.activity.huaweiHelper != null) {
            this.activity.huaweiHelper.signIn();
        }
    }
}
