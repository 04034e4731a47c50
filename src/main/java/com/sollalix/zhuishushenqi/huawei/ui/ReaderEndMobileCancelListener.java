/*
 * Cancel button of the dialog shown when the switch is off and c.t returns false; it only
 * dismisses.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.DialogInterface;

final class ReaderEndMobileCancelListener
  implements DialogInterface.OnClickListener
{
  ReaderEndMobileCancelListener(ReaderEndAdClickListener paramReaderEndAdClickListener)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
