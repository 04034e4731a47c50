/*
 * Handles a click by calling showMyDownloadTab(false) on the download screen.
 */
package com.sollalix.zhuishushenqi.huawei.cartoondownload;

import android.view.View;

final class StopDownloadClickListener implements View.OnClickListener {
    private CartoonDownloadActivity activity;

    StopDownloadClickListener(CartoonDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showMyDownloadTab(false);
    }
}
