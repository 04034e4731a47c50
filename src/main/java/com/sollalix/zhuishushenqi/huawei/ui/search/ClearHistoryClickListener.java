/*
 * Clears the activity's search history on click and then sends an analytics label for the click.
 */
package com.sollalix.zhuishushenqi.huawei.ui.search;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class ClearHistoryClickListener
  implements View.OnClickListener
{
  private NewSearchActivity activity;

  ClearHistoryClickListener(NewSearchActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.clearSearchHistory();
    AnalyticsTracker.trackNewSearchClick(this.activity, "清空搜索历史");
  }
}
