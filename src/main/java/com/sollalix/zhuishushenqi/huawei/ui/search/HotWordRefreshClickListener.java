/*
 * Swaps in another set of hot words on click after recording the change. The view is reached
 * through the owning task's outer activity.
 */
package com.sollalix.zhuishushenqi.huawei.ui.search;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class HotWordRefreshClickListener
  implements View.OnClickListener
{
  private NewSearchActivity.HotKeywordTask owner;

  HotWordRefreshClickListener(NewSearchActivity.HotKeywordTask owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view)
  {
    AnalyticsTracker.trackHotKeyWordChange(this.owner.outer);
    this.owner.outer.hotWordsView.switchWords();
  }
}
