/*
 * Click handler that opens the monthly payment page with the source "dialog", records a
 * VIP-over-time click for analytics, and then dismisses the dialog it was built with.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

final class ActionClickListener
    implements android.view.View.OnClickListener
{
    private Activity activity;
    private AlertDialog dialog;

    ActionClickListener(Activity activity, AlertDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        new MonthlyPaymentNavigator(this.activity).openPaymentPage("dialog");
        AnalyticsTracker.trackVipOverTimeClick(this.activity, "");
        this.dialog.dismiss();
    }
}
