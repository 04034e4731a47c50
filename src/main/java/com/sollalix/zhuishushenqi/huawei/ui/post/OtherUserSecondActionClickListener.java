package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;

/**
 * Click handler that opens the users the user follows.
 */
final class OtherUserSecondActionClickListener implements View.OnClickListener {
    private OtherUserActivity activity;

    OtherUserSecondActionClickListener(OtherUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.openList("TYPE_FOLLOWINGS");
    }
}
