/*
 * Turns the three login SDK outcomes into Messages on the login activity's handler, so the
 * activity reacts on that handler's thread. In each Message, arg1 names the outcome, arg2 carries
 * the action code and obj holds the Platform.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

final class AuthPlatformActionListener implements PlatformActionListener {
    private AuthLoginActivity activity;

    AuthPlatformActionListener(AuthLoginActivity activity) {
        this.activity = activity;
    }

    /**
     * arg1 1 marks success; the HashMap of returned user data is not forwarded.
     */
    public final void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Message msg = new Message();
        msg.arg1 = 1;
        msg.arg2 = i;
        msg.obj = platform;
        this.activity.handler.sendMessage(msg);
    }

    /**
     * arg1 2 marks failure; the Throwable is only printed.
     */
    public final void onError(Platform platform, int i, Throwable t) {
        t.printStackTrace();
        Message msg = new Message();
        msg.arg1 = 2;
        msg.arg2 = i;
        msg.obj = platform;
        this.activity.handler.sendMessage(msg);
    }

    /**
     * arg1 3 marks cancellation.
     */
    public final void onCancel(Platform platform, int i) {
        Message msg = new Message();
        msg.arg1 = 3;
        msg.arg2 = i;
        msg.obj = platform;
        this.activity.handler.sendMessage(msg);
    }
}
