/*
 * Handler for CartoonBatchUIActivity that turns callback messages into screen updates: what 1
 * shows priceResponse and what 2 shows payResponse, each read from the activity when the message
 * is handled.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import android.os.Handler;
import android.os.Message;

final class CartoonBatchHandler extends Handler {
    private CartoonBatchUIActivity activity;

    CartoonBatchHandler(CartoonBatchUIActivity cartoonBatchUIActivity) {
        this.activity = cartoonBatchUIActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            super.handleMessage(message);
            // Other message codes are ignored, and an exception from a show call is printed, not
            // rethrown.
            if (message.what == 1) {
                CartoonBatchUIActivity.showBatchPrice(this.activity, this.activity.priceResponse);
            } else if (message.what == 2) {
                CartoonBatchUIActivity.showPayResult(this.activity, this.activity.payResponse);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
