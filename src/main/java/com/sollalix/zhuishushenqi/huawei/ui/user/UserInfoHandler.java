/*
 * A Handler built from UserInfoActivity that ignores the activity and leaves every message to
 * Handler's default handling.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.os.Handler;
import android.os.Message;

final class UserInfoHandler extends Handler {
    UserInfoHandler(UserInfoActivity activity) {
    }

    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
