/*
 * Starts WeChat authorization with platformCodes[1] and a final true, whereas LoginClickListener
 * passes false for the same code.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.view.View;

import cn.sharesdk.wechat.friends.Wechat;

final class WechatLoginClickListener implements View.OnClickListener {
    private AuthLoginActivity activity;

    WechatLoginClickListener(AuthLoginActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        AuthLoginActivity.authorize(this.activity, view, Wechat.NAME, AuthLoginActivity.platformCodes[1], true);
    }
}
