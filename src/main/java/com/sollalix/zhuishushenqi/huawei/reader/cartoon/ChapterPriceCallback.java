/*
 * Stores a chapter price response in CartoonBatchUIActivity.priceResponse and posts message 1, so
 * the handler calls showBatchPrice with it. Failures are silent.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import android.os.Message;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.model.BatchPayPriceResponse;

final class ChapterPriceCallback implements TaskListener {
    private CartoonBatchUIActivity activity;

    @Override
    public final void onFailure(Object obj) {
    }

    ChapterPriceCallback(CartoonBatchUIActivity cartoonBatchUIActivity) {
        this.activity = cartoonBatchUIActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        try {
            // A result of another type throws here and is printed. priceResponse then stays
            // unchanged and no message is sent.
            this.activity.priceResponse = (BatchPayPriceResponse) obj;
            Message message = new Message();
            message.what = 1;
            this.activity.handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
