/*
 * Handles a tap on a word in the hot-keyword flow view. A word with a bookId opens that book's
 * detail page tagged as a recommendation, and any other word is searched as text.
 */
package com.sollalix.zhuishushenqi.huawei.ui.search;

import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.ui.BookInfoActivity;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.widget.AutoFlowView;

final class HotWordWordClickListener
  implements AutoFlowView.AutoFlowWordListener
{
  private NewSearchActivity.HotKeywordTask owner;

  HotWordWordClickListener(NewSearchActivity.HotKeywordTask owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onWordClick(AutoFlowView.Word word)
  {
    // Unlike HotWordClickListener, this path sets no fromHotRecommend flag and sends no
    // recommendation label.
    AnalyticsTracker.trackHotKeyWordClick(this.owner.outer, word.content);
    if (word.bookId != null)
    {
      Intent intent = BookInfoActivity.buildIntent(this.owner.outer, word.bookId);
      intent.putExtra("whereClick", "recommend");
      this.owner.outer.startActivity(intent);
      return;
    }
    this.owner.outer.applyKeyword(word.content);
  }
}
