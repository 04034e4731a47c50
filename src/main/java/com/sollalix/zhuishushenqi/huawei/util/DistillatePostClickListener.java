/*
 * On a dialog click, starts a PostHelper.PostStateTask in DISTILLATE state on the helper's
 * activity, passing postId then threadId; which item was clicked is ignored.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import android.content.DialogInterface;

final class DistillatePostClickListener
  implements DialogInterface.OnClickListener
{
  private PostHelper helper;
  private String postId;
  private String threadId;

  DistillatePostClickListener(PostHelper helper, String postId, String threadId)
  {
    this.helper = helper;
    this.postId = postId;
    this.threadId = threadId;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.helper.new PostStateTask(this.helper.activity, PostHelper.PostState.DISTILLATE).start(new String[] { this.postId, this.threadId });
  }
}
