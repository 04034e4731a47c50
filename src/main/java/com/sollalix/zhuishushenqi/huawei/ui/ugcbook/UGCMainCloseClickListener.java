/*
 * Closes the main activity's menu through dismissMenu on any click.
 */
package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import android.view.View;

final class UGCMainCloseClickListener implements View.OnClickListener {
    private UGCMainActivity activity;

    UGCMainCloseClickListener(UGCMainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.dismissMenu();
    }
}
