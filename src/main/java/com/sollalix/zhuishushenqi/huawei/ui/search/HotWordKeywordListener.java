/*
 * Runs a search for a keyword tapped in the hot-words flow view after sending an analytics label.
 * The owning task's outer activity receives both calls.
 */
package com.sollalix.zhuishushenqi.huawei.ui.search;

import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.widget.NewAutoFlowView;

final class HotWordKeywordListener
  implements NewAutoFlowView.FlowItemClickListener
{
  private NewSearchActivity.HotWordsTask owner;

  HotWordKeywordListener(NewSearchActivity.HotWordsTask owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onKeywordClick(String keyword)
  {
    AnalyticsTracker.trackNewSearchClick(this.owner.outer, "搜索热词的点击量");
    // Unlike KeywordClickListener, this path leaves bookFragment.hotWordSearch untouched.
    this.owner.outer.applyKeyword(keyword);
  }
}
