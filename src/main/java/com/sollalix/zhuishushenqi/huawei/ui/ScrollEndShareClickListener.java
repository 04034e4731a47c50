/*
 * Menu action that dismisses the popup and shows the share dialog; the chosen option then reaches
 * shareBook through ScrollEndShareResultListener.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.View;

final class ScrollEndShareClickListener
  implements View.OnClickListener
{
  final ReaderScrollEndPageActivity activity;

  ScrollEndShareClickListener(ReaderScrollEndPageActivity paramReaderScrollEndPageActivity)
  {
    this.activity = paramReaderScrollEndPageActivity;
  }

  public final void onClick(View paramView)
  {
    this.activity.menuPopup.dismiss();
    new ShareDialogHelper(this.activity.activity, new ScrollEndShareResultListener(this)).createDialog().show();
  }
}
