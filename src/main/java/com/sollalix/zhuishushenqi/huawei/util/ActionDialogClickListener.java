/*
 * Runs one of three PostHelper deletions when a dialog button is clicked, picking it by the action
 * type fixed at construction.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import android.content.DialogInterface;

final class ActionDialogClickListener
  implements DialogInterface.OnClickListener
{
  private int actionType;
  private PostHelper helper;
  private String target;
  private String value;

  ActionDialogClickListener(PostHelper helper, int actionType, String value, String target)
  {
    this.helper = helper;
    this.actionType = actionType;
    this.value = value;
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Type 1 passes value, types 2 and 3 pass target; any other type does nothing.
    if (this.actionType == 1)
      this.helper.deletePost(this.value);
    else if (this.actionType == 2)
      this.helper.deleteReply(this.target);
    else if (this.actionType == 3)
      this.helper.deleteMoment(this.target);
  }
}
