package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for Alipay's pay task. There is no cashier to pay at, so every payment ends unpaid, as
 * one the user left: result status 6001.
 */
public final class PayTask {
    public PayTask(Activity activity) {
    }

    /** Pays the signed order string; answers the result string in Alipay's form. */
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={payment cancelled};result={}";
    }
}
