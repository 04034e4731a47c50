/*
 * Dialog button handler that dismisses its AlertDialog first and then calls the activity's
 * downloadChapters.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import android.app.AlertDialog;
import android.view.View;

final class DismissAndRunClickListener implements View.OnClickListener
{
  private CartoonReaderDownLoadActivity activity;
  private AlertDialog dialog;
  
  DismissAndRunClickListener(CartoonReaderDownLoadActivity activity, AlertDialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.dialog.dismiss();
    this.activity.downloadChapters();
  }
}
