/*
 * Reports a post or reply with the reason picked in the dialog, showing a success toast first and
 * then starting one of four request threads.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import android.content.DialogInterface;

import com.sollalix.zhuishushenqi.huawei.R;

final class ReportPostClickListener
  implements DialogInterface.OnClickListener
{
  private PostHelper helper;
  private String postId;
  private String title;
  private boolean isReply;

  ReportPostClickListener(PostHelper helper, boolean isReply, String title, String postId)
  {
    this.helper = helper;
    this.isReply = isReply;
    this.title = title;
    this.postId = postId;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Position 0 becomes reason "1".
    String reason = String.valueOf(which + 1);
    ActivityStack.showToastRes(this.helper.activity, R.string.post_report_successful);
    // Posts and replies each use a two-argument thread when title is null and a variant carrying
    // the title otherwise.
    if (!this.isReply)
    {
      if (this.title == null)
        new ApiPostTwoArgThread(this.postId, reason).start();
      else
        new ApiPostThreeArgThread(this.postId, this.title, reason).start();
    }
    else if (this.title == null)
      new ApiPostTokenThread(this.postId, reason).start();
    else
      new ApiPostTokenFourArgThread(this.postId, this.title, reason).start();
  }
}
