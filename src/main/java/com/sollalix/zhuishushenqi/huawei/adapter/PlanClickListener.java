/*
 * Handles a tap on a charge plan cell. When the adapter's activity is a ChargeActivity, it hands
 * the plan to that activity and records the plan price in MyApplication.chargePrice.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.model.ChargePlan;
import com.sollalix.zhuishushenqi.huawei.ui.user.ChargeActivity;

final class PlanClickListener
  implements View.OnClickListener
{
  private ChargePlanAdapter adapter = null;
  private ChargePlan plan = null;

  PlanClickListener(ChargePlanAdapter adapter, ChargePlan plan)
  {
      this.adapter = adapter;
      this.plan = plan;
  }

  /**
   * Other activity types ignore the tap. The price is stored only after selectChargePlan returns;
   * if that call throws, the exception is printed and the price stays unchanged.
   */
  public final void onClick(View v)
  {
    if ((this.adapter.activity instanceof ChargeActivity)) {
      try
      {
        ((ChargeActivity)this.adapter.activity).selectChargePlan(this.plan);
          MyApplication.chargePrice = this.plan.getPrice();
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
  }
}
