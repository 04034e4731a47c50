/*
 * Closes the login screen with result code 1. The code is set before finish so the caller receives
 * it.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    private AuthLoginActivity activity;

    CloseClickListener(AuthLoginActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.setResult(1);
        this.activity.finish();
    }
}
