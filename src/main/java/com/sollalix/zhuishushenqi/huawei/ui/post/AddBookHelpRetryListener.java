/*
 * Title-bar action for AddBookHelpActivity: each onAction passes the activity to access$3800 and
 * calls access$3900 with it only when that returns true.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

final class AddBookHelpRetryListener implements BaseActivity.ActionCallback {
    private AddBookHelpActivity activity;

    AddBookHelpRetryListener(AddBookHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        if (AddBookHelpActivity.access$3800(this.activity)) {
            AddBookHelpActivity.access$3900(this.activity);
        }
    }
}
