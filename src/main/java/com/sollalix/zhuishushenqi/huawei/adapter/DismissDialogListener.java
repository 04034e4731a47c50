/*
 * Dismisses the dialog that was clicked. The constructor argument is ignored.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.content.DialogInterface;

final class DismissDialogListener
  implements DialogInterface.OnClickListener
{
  DismissDialogListener(DeleteTweetClickListener paramDeleteTweetClickListener)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
