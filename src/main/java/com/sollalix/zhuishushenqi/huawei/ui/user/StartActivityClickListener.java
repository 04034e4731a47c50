/*
 * Starts the Intent handed over at construction each time its view on UserVIPActivity is tapped;
 * the same Intent object is reused for every tap.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.Intent;
import android.view.View;

final class StartActivityClickListener implements View.OnClickListener {
    private UserVIPActivity activity;
    private Intent intent;

    StartActivityClickListener(UserVIPActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    public final void onClick(View view) {
        this.activity.startActivity(this.intent);
    }
}
