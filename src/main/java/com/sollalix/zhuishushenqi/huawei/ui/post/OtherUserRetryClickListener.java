/*
 * Ignores the clicked view. Each click calls refresh and does no task check of its own.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;

/**
 * Retry button. It hands straight to refresh.
 */
final class OtherUserRetryClickListener implements View.OnClickListener {
    private OtherUserActivity activity;

    OtherUserRetryClickListener(OtherUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.refresh();
    }
}
