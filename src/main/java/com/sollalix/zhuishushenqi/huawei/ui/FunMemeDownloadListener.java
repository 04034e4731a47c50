/*
 * Dialog button handler that calls FunMemeActivity.markPluginPromptShown(true). It then passes a
 * download URL, the activity and a title to com.arcsoft.hpay100.b.c.a, and the key "fun_download"
 * to com.umeng.a.b_2.a.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.DialogInterface;

final class FunMemeDownloadListener implements DialogInterface.OnClickListener {
    private FunMemeActivity activity;

    FunMemeDownloadListener(FunMemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FunMemeActivity.markPluginPromptShown(true);
        com.arcsoft.hpay100.b.c.a("http://dl.example/app/live_android.apk", this.activity, "娱乐中心");
        com.umeng.a.b_2.a(this.activity, "fun_download");
    }
}
