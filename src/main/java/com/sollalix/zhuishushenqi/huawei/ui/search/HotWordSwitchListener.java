/*
 * Swaps in another set of hot words on click, sending two analytics events first.
 */
package com.sollalix.zhuishushenqi.huawei.ui.search;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class HotWordSwitchListener
  implements View.OnClickListener
{
  private NewSearchActivity activity;

  HotWordSwitchListener(NewSearchActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    AnalyticsTracker.trackHotKeyWordChange(this.activity);
    AnalyticsTracker.trackNewSearchClick(this.activity, "热门推荐切换");
    // Tracking comes before switchWords, so both events are sent even if the switch throws.
    this.activity.hotWordsView.switchWords();
  }
}
