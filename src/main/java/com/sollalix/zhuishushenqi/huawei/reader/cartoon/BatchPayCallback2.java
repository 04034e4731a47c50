/*
 * Hands a batch purchase result to CartoonBatchUIActivity: a success stores the response in
 * payResponse and then posts message 2, so CartoonBatchHandler shows it. A failure does nothing.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import android.os.Message;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.model.BatchPayResponse;

final class BatchPayCallback2 implements TaskListener {
    private CartoonBatchUIActivity activity;

    @Override
    public final void onFailure(Object obj) {
    }

    BatchPayCallback2(CartoonBatchUIActivity cartoonBatchUIActivity) {
        this.activity = cartoonBatchUIActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        try {
            // The field must be set before the message is sent, because the handler reads
            // payResponse and not the message.
            this.activity.payResponse = (BatchPayResponse) obj;
            Message message = new Message();
            message.what = 2;
            this.activity.handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
