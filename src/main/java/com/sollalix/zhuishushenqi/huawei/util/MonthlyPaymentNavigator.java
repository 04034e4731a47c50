/*
 * Opens MonthlyPaymentActivity from the held activity, passing the caller's source label as the
 * "whereFrom" extra.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import android.app.Activity;
import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.ui.MonthlyPaymentActivity;

public final class MonthlyPaymentNavigator
{
  private Activity activity;

  public MonthlyPaymentNavigator(Activity activity)
  {
    this.activity = activity;
  }

  public final void openPaymentPage(String whereFrom)
  {
    Intent intent = new Intent(this.activity, MonthlyPaymentActivity.class);
    intent.putExtra("whereFrom", whereFrom);
    // The activity passed to the constructor is both the intent's context and the one that
    // launches it.
    this.activity.startActivity(intent);
  }
}
