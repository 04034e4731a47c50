/*
 * Forwards the share option picked in the dialog to ReaderScrollEndPageActivity.shareBook, for the
 * activity held by the owning click listener.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

final class ScrollEndShareResultListener
  implements ShareDialogHelper.OnShareSelectedListener
{
  private ScrollEndShareClickListener owner;

  ScrollEndShareResultListener(ScrollEndShareClickListener paramScrollEndShareClickListener)
  {
    this.owner = paramScrollEndShareClickListener;
  }

  public final void onSelected(int paramInt)
  {
    ReaderScrollEndPageActivity.shareBook(this.owner.activity, paramInt);
  }
}
