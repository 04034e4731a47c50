/*
 * Starts Weibo authorization with platformCodes[2] and a final true; LoginClickListener passes
 * false for the same code.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.view.View;

import cn.sharesdk.sina.weibo.SinaWeibo;

final class SinaWeiboLoginClickListener implements View.OnClickListener {
    private AuthLoginActivity activity;

    SinaWeiboLoginClickListener(AuthLoginActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        AuthLoginActivity.authorize(this.activity, view, SinaWeibo.NAME, AuthLoginActivity.platformCodes[2], true);
    }
}
