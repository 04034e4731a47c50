/*
 * Click handler for one meme grid item. It opens the star's room, hands over the live app's
 * download URL, or shows a download dialog, depending on whether the package is installed and on
 * FunMemeActivity's static pluginPromptShown flag. It reaches the activity through the adapter's
 * activity field and uses the MemeData captured when the listener was built.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.download.PackageChecker;
import com.sollalix.zhuishushenqi.huawei.model.MemeDataRoot;

final class FunMemeStarClickListener implements View.OnClickListener {
    private FunMemeActivity.MemeGridAdapter holder;
    private MemeDataRoot.MemeData data;

    FunMemeStarClickListener(FunMemeActivity.MemeGridAdapter holder, MemeDataRoot.MemeData data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {

        // Open the chat room if the live app is installed, otherwise offer its download
        if (PackageChecker.isInstalled(this.holder.activity, "com.memezhibo.android")) {

            FunMemeActivity.openMemeRoom(this.holder.activity, this.data.getStar_id());
            com.umeng.a.b_2.a(this.holder.activity, "fun_chat_room_click");

        } else if (FunMemeActivity.pluginPromptShown) {
            com.arcsoft.hpay100.b.c.a("http://dl.example/app/live_android.apk", this.holder.activity, "娱乐中心");

        } else {
            FunMemeActivity.showDownloadPluginDialog(this.holder.activity);
        }
    }
}
