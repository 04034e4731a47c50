/*
 * Shows a toast through ActivityStack on the praise adapter's activity when a praise request
 * starts; PraiseRequestCallback posts this to the UI thread.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

final class PraiseToastRunnable implements Runnable {
    private PraiseRequestCallback callback;

    PraiseToastRunnable(PraiseRequestCallback callback) {
        this.callback = callback;
    }

    public final void run() {
        ActivityStack.showToast(this.callback.clickListener.adapter.activity, "");
    }
}
