/*
 * Handler that keeps nothing from the task item passed to its constructor and hands every message
 * to the base Handler.
 */
package com.sollalix.zhuishushenqi.huawei.ui.welfare;

import android.os.Handler;
import android.os.Message;

final class WelfareHandler extends Handler {
    WelfareHandler(WelfareTaskItem taskItem) {
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
    }
}
