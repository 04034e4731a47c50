/*
 * Dialog button handler that closes the dialog, then passes the activity and the key
 * "fun_download_cancel" to com.umeng.a.b_2.a.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.DialogInterface;

final class FunMemeCancelDownloadListener implements DialogInterface.OnClickListener {
    private FunMemeActivity activity;

    FunMemeCancelDownloadListener(FunMemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        com.umeng.a.b_2.a(this.activity, "fun_download_cancel");
    }
}
