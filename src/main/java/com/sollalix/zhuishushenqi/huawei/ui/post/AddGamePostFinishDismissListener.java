/*
 * Dialog button handler that dismisses the dialog and then finishes the game-post activity,
 * closing the compose screen.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.content.DialogInterface;

final class AddGamePostFinishDismissListener
  implements DialogInterface.OnClickListener
{
  private AddGamePostActivity activity;

  AddGamePostFinishDismissListener(AddGamePostActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    this.activity.finish();
  }
}
