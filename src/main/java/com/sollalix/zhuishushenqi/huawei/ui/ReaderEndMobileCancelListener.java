package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.DialogInterface;

final class ReaderEndMobileCancelListener
  implements DialogInterface.OnClickListener
{
  ReaderEndMobileCancelListener(ReaderEndAdClickListener paramReaderEndAdClickListener)
  {
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
