/*
 * Closes the detail page's more menu, then passes the current answer id to PostHelper's report
 * action. The menu is dismissed before the report call starts.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.util.PostHelper;

final class SharePostClickListener
  implements View.OnClickListener
{
  private NewBookHelpAnswerDetailActivity activity;
  
  SharePostClickListener(NewBookHelpAnswerDetailActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(View view)
  {
    activity.moreMenu.dismiss();
    new PostHelper(activity).reportPost(activity.answerId);
  }
}
