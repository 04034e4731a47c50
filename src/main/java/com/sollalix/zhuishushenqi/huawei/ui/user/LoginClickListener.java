/*
 * Routes one login button to the matching platform authorization in AuthLoginActivity. The button
 * is chosen by the label string passed at construction.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.view.View;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

final class LoginClickListener implements View.OnClickListener {
    private AuthLoginActivity activity;
    private String type;

    LoginClickListener(AuthLoginActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    public final void onClick(View view) {
        try {
            // The QQ, WeChat and Weibo labels map to platformCodes 0, 1 and 2 with a final false;
            // the single-platform listeners pass true instead. An unknown label, or the Huawei
            // label with a null huaweiHelper, does nothing.
            if ("QQ登录".equals(this.type)) {
                AuthLoginActivity.authorize(this.activity, view, QZone.NAME, AuthLoginActivity.platformCodes[0], false);
            } else if ("微信登录".equals(this.type)) {
                AuthLoginActivity.authorize(this.activity, view, Wechat.NAME, AuthLoginActivity.platformCodes[1], false);
            } else if ("微博登录".equals(this.type)) {
                AuthLoginActivity.authorize(this.activity, view, SinaWeibo.NAME, AuthLoginActivity.platformCodes[2], false);
            } else if ("华为登录".equals(this.type) && this.activity.huaweiHelper != null) {
                this.activity.huaweiHelper.signIn();
            }
        } catch (Exception e) {
            // Any exception during authorization is printed, and the tap is dropped.
            e.printStackTrace();
        }
    }
}
