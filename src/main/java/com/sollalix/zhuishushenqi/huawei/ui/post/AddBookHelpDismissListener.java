/*
 * Dialog button handler that only dismisses the dialog; the activity passed to the constructor is
 * not kept.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.content.DialogInterface;

final class AddBookHelpDismissListener
  implements DialogInterface.OnClickListener
{
  AddBookHelpDismissListener(AddBookHelpActivity activity)
  {
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
