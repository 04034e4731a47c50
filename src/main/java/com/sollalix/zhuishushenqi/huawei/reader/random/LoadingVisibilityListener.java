/*
 * Lets the reader show and hide the activity's loading view; showLoading makes it visible and
 * hideLoading uses GONE, so the hidden view also gives up its layout space.
 */
package com.sollalix.zhuishushenqi.huawei.reader.random;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.reader.Reader;

final class LoadingVisibilityListener implements Reader.ReaderBarListener {
    private ReaderRandomActivity activity;

    LoadingVisibilityListener(ReaderRandomActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void showLoading() {
        this.activity.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideLoading() {
        this.activity.loadingView.setVisibility(View.GONE);
    }
}
