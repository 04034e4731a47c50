/*
 * Dialog button handler that only dismisses the AlertDialog it was created with.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import android.app.AlertDialog;
import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener
{
  private AlertDialog dialog;
  
  DismissDialogClickListener(CartoonReaderDownLoadActivity activity, AlertDialog dialog)
  {
    this.dialog = dialog;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.dialog.dismiss();
  }
}
