/*
 * Opens the full hot-word list on click and finishes the search activity. The monthly extra is set
 * only in month-search mode. NewSearchHotwordActivity hands it back as the monthSearch extra when
 * back is pressed, so the mode survives the round trip. Exceptions are printed.
 */
package com.sollalix.zhuishushenqi.huawei.ui.search;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class MoreHotWordsClickListener
  implements View.OnClickListener
{
  private NewSearchActivity activity;

  MoreHotWordsClickListener(NewSearchActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    try
    {
      AnalyticsTracker.trackNewSearchClick(this.activity, "热词搜索查看更多");
      Intent intent = new Intent(this.activity, NewSearchHotwordActivity.class);
      if (this.activity.monthSearch)
        intent.putExtra("monthly", true);
      this.activity.startActivity(intent);
      this.activity.finish();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
