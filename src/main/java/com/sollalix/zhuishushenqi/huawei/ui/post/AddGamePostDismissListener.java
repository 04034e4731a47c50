/*
 * Dialog button handler that only dismisses the dialog; the activity passed to the constructor is
 * ignored.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.content.DialogInterface;

final class AddGamePostDismissListener
  implements DialogInterface.OnClickListener
{
  AddGamePostDismissListener(AddGamePostActivity paramAddGamePostActivity)
  {
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
