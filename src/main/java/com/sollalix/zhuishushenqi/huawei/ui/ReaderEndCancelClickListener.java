/*
 * Cancel button of the config-branch download dialog from ReaderEndAdClickListener; it only
 * dismisses the dialog, and the owner argument is not kept.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.DialogInterface;

final class ReaderEndCancelClickListener
  implements DialogInterface.OnClickListener
{
  ReaderEndCancelClickListener(ReaderEndAdClickListener paramReaderEndAdClickListener)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
