/*
 * Passes each click to ReaderResActivity.retry; the listener keeps no state besides the activity
 * reference.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

final class ReaderResRetryListener implements View.OnClickListener {
    private ReaderResActivity activity;

    ReaderResRetryListener(ReaderResActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.retry();
    }
}
