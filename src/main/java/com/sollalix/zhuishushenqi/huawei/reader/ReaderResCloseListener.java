/*
 * Closes the ReaderResActivity it was given by calling finish on click.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

final class ReaderResCloseListener implements View.OnClickListener {
    private ReaderResActivity activity;

    ReaderResCloseListener(ReaderResActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
