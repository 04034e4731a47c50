/*
 * Runnable that shows the SVProgressHUD on the web view activity with a fixed status text;
 * ProgressHideRunnable is the matching step that closes it.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import com.sollalix.zhuishushenqi.huawei.ui.dialog.SVProgressHUD;

final class QrCodeProgressRunnable
        implements Runnable {
    private H5BaseWebViewActivity activity;

    QrCodeProgressRunnable(H5BaseWebViewActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        SVProgressHUD.show(this.activity, "正在生成专属二维码...");
    }
}
