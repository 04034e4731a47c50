/*
 * Passes a batch purchase result to CartoonBatchUIActivity: it stores the BatchPayResponse on the
 * activity and posts message 2, and the handler then shows the pay result. Failures are ignored.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import android.os.Message;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.model.BatchPayResponse;

final class BatchPayNoMessageCallback implements TaskListener {
    private CartoonBatchUIActivity activity;

    @Override
    public final void onFailure(Object obj) {
    }

    BatchPayNoMessageCallback(CartoonBatchUIActivity cartoonBatchUIActivity) {
        this.activity = cartoonBatchUIActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Nothing catches a ClassCastException here, so a result of another type throws to the
        // caller.
        this.activity.payResponse = (BatchPayResponse) obj;
        Message message = new Message();
        message.what = 2;
        this.activity.handler.sendMessage(message);
    }
}
