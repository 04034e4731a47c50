/*
 * Forwards a non-null task result to BindPhoneActivity's handler as a Message with what set to 2,
 * and leaves the handling to that handler.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.os.Message;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;

final class BindPhoneSendCallback implements TaskListener {
    private BindPhoneActivity activity;

    BindPhoneSendCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart(Object params) {
    }

    @Override
    public final void onResult(Object obj) {
        // A null result is dropped, so the handler never receives an empty message.
        if (obj != null) {
            Message msg = new Message();
            msg.what = 2;
            msg.obj = obj;
            this.activity.handler.sendMessage(msg);
        }
    }
}
