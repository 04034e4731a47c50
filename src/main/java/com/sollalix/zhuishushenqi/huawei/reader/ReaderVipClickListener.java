/*
 * On click, logs event "36" with the book id, opens the monthly payment page for "reader" and
 * tracks a fixed label. Any exception, such as a failed ReaderActivity cast, is printed and
 * swallowed.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.MonthlyPaymentNavigator;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.HashMap;

final class ReaderVipClickListener
  implements View.OnClickListener
{
  private PageBinder binder;

  ReaderVipClickListener(PageBinder paramPageBinder)
  {
    this.binder = paramPageBinder;
  }

  public final void onClick(View paramView)
  {
    try
    {
      HashMap localHashMap = new HashMap();
      localHashMap.put("param1", ((ReaderActivity)this.binder.activity).bookId);
      // Logging happens before the payment page opens, so an exception there stops the rest.
      UserSession.logEvent(this.binder.activity, "36", UserSession.getUserId(), null, localHashMap);
      // No login check is made here, unlike the VIP branch of ReaderFooterClickListener.
      new MonthlyPaymentNavigator(this.binder.activity).openPaymentPage("reader");
      AnalyticsTracker.trackNewOpenMonthCollectClick(this.binder.activity, "阅读页面开通包月");
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
