/*
 * Handler owned by the modify-user-info activity that turns messages into activity updates: code 1
 * carries a Bind to show, and code 2 carries a result code in arg1 and a payload in obj.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.os.Handler;
import android.os.Message;

import com.sollalix.zhuishushenqi.huawei.model.BindLoginEntry;

final class BindLoginHandler
        extends Handler {
    private ModifyUserInfoActivity activity;

    BindLoginHandler(ModifyUserInfoActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // A null message, or any code other than 1 or 2, is ignored.
        if (message != null)
            switch (message.what) {
                case 1:
                    // The cast relies on senders putting a BindLoginEntry.Bind in obj, as
                    // BindLoginCallback does.
                    ModifyUserInfoActivity.updateBindInfo(this.activity, (BindLoginEntry.Bind) message.obj);
                    break;
                case 2:
                    ModifyUserInfoActivity.showResult(this.activity, message.arg1, message.obj);
                    break;
                default:
                    break;
            }
    }
}
