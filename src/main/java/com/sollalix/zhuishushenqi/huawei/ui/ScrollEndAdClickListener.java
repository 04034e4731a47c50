/*
 * Handles advert taps on the scroll-style end page with the same branching as
 * ReaderEndAdClickListener. A non-APK advert is opened and its click recorded at once. An APK
 * advert records the click, then goes to confirmAdDownload when control_ad_switch is on or when
 * c.t returns false, and downloads directly otherwise.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class ScrollEndAdClickListener
  implements View.OnClickListener
{
  private ReaderScrollEndPageActivity activity;

  ScrollEndAdClickListener(ReaderScrollEndPageActivity paramReaderScrollEndPageActivity)
  {
    this.activity = paramReaderScrollEndPageActivity;
  }

  public final void onClick(View paramView)
  {
    if (!this.activity.advert.isApk())
    {
      this.activity.advert.onAdClick(paramView);
      this.activity.advert.recordClick(paramView);
      return;
    }
    this.activity.advert.recordClick(paramView);
    if (AnalyticsTracker.isConfigEnabled(MyApplication.getInstance(), "control_ad_switch"))
    {
      ReaderScrollEndPageActivity.confirmAdDownload(this.activity, paramView);
      return;
    }
    if (com.arcsoft.hpay100.b.c.t(this.activity.activity))
    {
      this.activity.advert.onAdClick(paramView);
      this.activity.advert.recordDownload(this.activity.activity);
      return;
    }
    ReaderScrollEndPageActivity.confirmAdDownload(this.activity, paramView);
  }
}
