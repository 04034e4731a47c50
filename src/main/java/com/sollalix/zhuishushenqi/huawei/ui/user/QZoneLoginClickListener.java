/*
 * Starts QQ authorization with platformCodes[0] and a final true, whereas LoginClickListener
 * passes false for the same platform.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.view.View;

import cn.sharesdk.tencent.qzone.QZone;

final class QZoneLoginClickListener implements View.OnClickListener {
    private AuthLoginActivity activity;

    QZoneLoginClickListener(AuthLoginActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        AuthLoginActivity.authorize(this.activity, view, QZone.NAME, AuthLoginActivity.platformCodes[0], true);
    }
}
