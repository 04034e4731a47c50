package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;

/**
 * Click handler that hands straight to access$4700.
 */
final class OtherUserSecondActionClickListener implements View.OnClickListener {
    private OtherUserActivity activity;

    OtherUserSecondActionClickListener(OtherUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        OtherUserActivity.access$4700(activity);
    }
}
