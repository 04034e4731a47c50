/*
 * Click handler that closes the web view activity's menu through its static dismissMenu helper; it
 * keeps no state beyond the activity reference.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.view.View;

final class BackClickListener
        implements View.OnClickListener {
    private H5BaseWebViewActivity activity;

    BackClickListener(H5BaseWebViewActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        H5BaseWebViewActivity.dismissMenu(this.activity);
    }
}
