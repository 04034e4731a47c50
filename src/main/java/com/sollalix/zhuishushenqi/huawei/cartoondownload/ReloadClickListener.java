/*
 * Handles the reload button by hiding the empty view and refreshing the download screen through
 * the activity's static helper.
 */
package com.sollalix.zhuishushenqi.huawei.cartoondownload;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
    private CartoonDownloadActivity activity;

    ReloadClickListener(CartoonDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CartoonDownloadActivity.hideEmptyViewAndRefresh(this.activity);
    }
}
