/*
 * Task listener that takes a bind-login result, pulls out its Bind part and hands it to the
 * modify-user-info activity's handler as a message with code 1, so the update runs on the thread
 * that handler is attached to.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.os.Message;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.model.BindLoginEntry;

final class BindLoginCallback
        implements TaskListener {
    private ModifyUserInfoActivity activity;

    BindLoginCallback(ModifyUserInfoActivity activity) {
        this.activity = activity;
    }

    public final void onResult(Object result) {
        try {
            BindLoginEntry.Bind bind = ((BindLoginEntry) result).getBind();
            Message message = new Message();
            // Code 1 is the case BindLoginHandler routes to updateBindInfo.
            message.what = 1;
            message.obj = bind;
            this.activity.handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onStart(Object result) {
    }
}
