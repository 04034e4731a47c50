/*
 * Forwards a click on its view to MhdListActivity.retry(), keeping no state of its own.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.View;

final class MhdRetryClickListener implements View.OnClickListener {
    private MhdListActivity activity;

    MhdRetryClickListener(MhdListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.retry();
    }
}
