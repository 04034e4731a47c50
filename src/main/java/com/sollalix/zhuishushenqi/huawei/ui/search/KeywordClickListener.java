/*
 * Searches for a tapped hot keyword after tracking it. It first sets hotWordSearch on the book
 * fragment, so taps on the results get the hot-search label and extra.
 */
package com.sollalix.zhuishushenqi.huawei.ui.search;

import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.widget.NewAutoFlowView;

final class KeywordClickListener
  implements NewAutoFlowView.FlowItemClickListener
{
  private NewSearchActivity activity;

  KeywordClickListener(NewSearchActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onKeywordClick(String keyword)
  {
    AnalyticsTracker.trackHotKeyWordClick(this.activity, keyword);
    // Skipped when no book fragment exists yet.
    if (this.activity.bookFragment != null)
      this.activity.bookFragment.hotWordSearch = true;
    this.activity.applyKeyword(keyword);
  }
}
