/*
 * On choosing a report reason, shows a success toast and then starts a background thread sending
 * the post id with that reason.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import android.content.DialogInterface;

import com.sollalix.zhuishushenqi.huawei.R;

final class ReportCommentClickListener
  implements DialogInterface.OnClickListener
{
  private PostHelper helper;
  private String postId;

  ReportCommentClickListener(PostHelper helper, String postId)
  {
    this.helper = helper;
    this.postId = postId;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Item positions start at 0, so the first reason is sent as "1".
    String reason = String.valueOf(which + 1);
    ActivityStack.showToastRes(this.helper.activity, R.string.post_report_successful);
    new ApiPostPairThread(this.postId, reason).start();
  }
}
