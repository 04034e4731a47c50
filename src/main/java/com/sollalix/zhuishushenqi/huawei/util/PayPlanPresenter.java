/*
 * Starts payment for a XunFeiPayPlan through a PaymentHelper tied to the activity given at
 * construction.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import android.app.Activity;

import com.sollalix.zhuishushenqi.huawei.model.XunFeiPayPlan;
import com.sollalix.zhuishushenqi.huawei.pay.core.PaymentHelper;
import com.sollalix.zhuishushenqi.huawei.util.xunfeiutil.SpeakerSetting;

public final class PayPlanPresenter
{
  private Activity activity;
  private PaymentHelper payPlanManager;

  /**
   * SpeakerSetting is stored as an Activity, so it must be an Activity subclass.
   */
  public PayPlanPresenter(SpeakerSetting paramSpeakerSetting)
  {
    this.activity = paramSpeakerSetting;
  }

  public final void showPayPlan(String paramString, XunFeiPayPlan paramXunFeiPayPlan)
  {
    // The helper is fetched on the first call and reused afterwards.
    if (this.payPlanManager == null)
      this.payPlanManager = PaymentHelper.getInstance(this.activity);
    this.payPlanManager.pay(paramXunFeiPayPlan);
  }
}
