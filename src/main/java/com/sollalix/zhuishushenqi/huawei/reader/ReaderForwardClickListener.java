/*
 * Click listener that, like ReaderBackgroundClickListener, sends every click to
 * ReaderActivity.onBackgroundClick for the captured activity, whichever view was clicked.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

final class ReaderForwardClickListener implements View.OnClickListener {
    private ReaderActivity activity;

    ReaderForwardClickListener(ReaderActivity readerActivity) {
        activity = readerActivity;
    }

    @Override
    public final void onClick(View view) {
        ReaderActivity.onBackgroundClick(activity);
    }
}
