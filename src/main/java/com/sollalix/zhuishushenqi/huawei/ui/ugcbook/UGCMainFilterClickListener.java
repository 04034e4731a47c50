/*
 * Shows the main activity's filter through showFilter on any click.
 */
package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import android.view.View;

final class UGCMainFilterClickListener implements View.OnClickListener {
    private UGCMainActivity activity;

    UGCMainFilterClickListener(UGCMainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.showFilter();
    }
}
