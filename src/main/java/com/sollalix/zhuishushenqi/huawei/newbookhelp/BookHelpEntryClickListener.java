/*
 * Handles the action button on the user's own book-help page. The fragment's current tab decides
 * whether it opens the ask-a-question screen or the book-help front page, and each path records
 * its own analytics event.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class BookHelpEntryClickListener
  implements View.OnClickListener
{
  private MyBookHelpFragment fragment;
  
  BookHelpEntryClickListener(MyBookHelpFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public final void onClick(View view)
  {
    // Tab 0 opens the question form; every other tab index goes to the front page.
    if (fragment.tabIndex == 0)
    {
      Intent intent = new Intent(fragment.getActivity(), AddQuestionActivity.class);
      fragment.getActivity().startActivity(intent);
      AnalyticsTracker.trackEvent(fragment.getActivity(), "我-书荒提问-提问");
    }
    else
    {
      Intent intent = new Intent(fragment.getActivity(), NewBookHelpFirstPageActivity2.class);
      fragment.getActivity().startActivity(intent);
      AnalyticsTracker.trackEvent(fragment.getActivity(), "我-书荒提问-去书荒");
    }
  }
}
