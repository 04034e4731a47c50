/*
 * Cancel button of the scroll-style end page's advert download dialog; it only dismisses the
 * dialog.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.DialogInterface;

final class ScrollEndCancelListener
  implements DialogInterface.OnClickListener
{
  ScrollEndCancelListener(ReaderScrollEndPageActivity paramReaderScrollEndPageActivity)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
