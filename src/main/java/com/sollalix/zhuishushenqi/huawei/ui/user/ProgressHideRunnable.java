/*
 * Runnable that closes the SVProgressHUD on the web view activity; the isShowing check makes it do
 * nothing when no HUD is up.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import com.sollalix.zhuishushenqi.huawei.ui.dialog.SVProgressHUD;

final class ProgressHideRunnable
        implements Runnable {
    private H5BaseWebViewActivity activity;

    ProgressHideRunnable(H5BaseWebViewActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        if (SVProgressHUD.isShowing(this.activity))
            SVProgressHUD.dismiss(this.activity);
    }
}
