/*
 * Keeps only the activity and ignores the clicked view; every click calls follow again.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;

/**
 * Click handler that hands straight to follow.
 */
final class OtherUserActionClickListener implements View.OnClickListener {
    private OtherUserActivity activity;

    OtherUserActionClickListener(OtherUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.follow();
    }
}
