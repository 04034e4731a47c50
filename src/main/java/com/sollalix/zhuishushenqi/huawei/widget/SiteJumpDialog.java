/*
 * Builds a confirmation dialog whose positive button opens the given URL through
 * SiteJumpClickListener and whose negative button only closes it. showDialog creates and shows a
 * new dialog from the builder on each call.
 */
package com.sollalix.zhuishushenqi.huawei.widget;

import android.app.AlertDialog;
import android.content.Context;

public final class SiteJumpDialog
{
  private final AlertDialog.Builder dialogBuilder;

  public SiteJumpDialog(Context paramContext, String paramString)
  {
    // Configured once in the constructor, so every showDialog call shows the same message and
    // buttons.
    this.dialogBuilder = new AlertDialog.Builder(paramContext);
    this.dialogBuilder.setMessage("\u662f\u5426\u8df3\u8f6c\u81f3\u300c\u5408\u4f5c\u65b9\u7f51\u7ad9\u300d\uff1f");
    this.dialogBuilder.setNegativeButton(17039360, null);
    this.dialogBuilder.setPositiveButton(17039370, new SiteJumpClickListener(this, paramString, paramContext));
  }

  public final void showDialog()
  {
    this.dialogBuilder.create().show();
  }
}
