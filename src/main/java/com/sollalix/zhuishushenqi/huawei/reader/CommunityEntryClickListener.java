/*
 * On click, shows the reader's topic panel, then passes fixed event strings to b_2.a and to
 * AnalyticsTracker.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

import com.umeng.a.b_2;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class CommunityEntryClickListener
  implements View.OnClickListener
{
  private PageBinder binder;

  CommunityEntryClickListener(PageBinder binder)
  {
    this.binder = binder;
  }

  public final void onClick(View view)
  {
    ((ReaderActivity)this.binder.activity).showTopicPanel();
    b_2.a(this.binder.activity, "read_community_enter_click");
    AnalyticsTracker.trackAllCommunityDetailOpenByDay(this.binder.activity, "最后章节-社区文字链");
  }
}
