/*
 * Handles a tap on a hot recommendation word by marking the book fragment as reached from the hot
 * recommendation and sending two analytics events. It then either opens the word's book or
 * searches for the word's text.
 */
package com.sollalix.zhuishushenqi.huawei.ui.search;

import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.ui.BookInfoActivity;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.widget.AutoFlowView;

final class HotWordClickListener
  implements AutoFlowView.AutoFlowWordListener
{
  private NewSearchActivity activity;

  HotWordClickListener(NewSearchActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onWordClick(AutoFlowView.Word word)
  {
    // bookFragment may be null, and then the flag is skipped; BookItemClickListener later reads
    // fromHotRecommend to pick its labels and the whereClick extra.
    if (this.activity.bookFragment != null)
      this.activity.bookFragment.fromHotRecommend = true;
    AnalyticsTracker.trackHotKeyWordClick(this.activity, word.content);
    AnalyticsTracker.trackNewSearchClick(this.activity, "热门推荐词");
    // A word with a bookId opens that book's detail page and returns without searching.
    if (word.bookId != null)
    {
      Intent intent = BookInfoActivity.buildIntent(this.activity, word.bookId);
      intent.putExtra("whereClick", "recommend");
      this.activity.startActivity(intent);
      return;
    }
    this.activity.applyKeyword(word.content);
  }
}
