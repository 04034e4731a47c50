/*
 * Starts the detail activity's delete task for the current answer when the dialog calls back,
 * whatever button value is passed.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.content.DialogInterface;

final class DialogConfirmListener
  implements DialogInterface.OnClickListener
{
  private NewBookHelpAnswerDetailActivity activity;
  
  DialogConfirmListener(NewBookHelpAnswerDetailActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    String token = activity.token;
    String answerId = activity.answerId;
    // The delete task takes the token first and then the answer id, the reverse of the upvote
    // task's order.
    activity.new DeleteAnswerTask(activity).start(new String[] { token, answerId });
  }
}
