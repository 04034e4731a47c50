/*
 * Listens to the charge-plan loading task for NewChargeActivity: onStart shows a toast, and
 * onResult posts NewChargePlanRunnable so the plan list is built on the UI thread, whatever thread
 * delivers the result.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

final class NewChargeCallback implements TaskListener {
    /**
     * Package-private so NewChargePlanRunnable can reach the activity.
     */
    final NewChargeActivity activity;

    NewChargeCallback(NewChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart(Object data) {
        ActivityStack.showToast(this.activity, "");
    }

    @Override
    public final void onResult(Object data) {
        this.activity.runOnUiThread(new NewChargePlanRunnable(this, data));
    }
}
