/*
 * Action bar callback for the scroll-style end page: the left button does nothing here, and the
 * right one opens the activity's menu popup.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

final class ReaderScrollEndPageCallback
  implements BaseActivity.BaseActivityListener
{
  private ReaderScrollEndPageActivity activity;

  ReaderScrollEndPageCallback(ReaderScrollEndPageActivity paramReaderScrollEndPageActivity)
  {
    this.activity = paramReaderScrollEndPageActivity;
  }

  public final void onLeftClick()
  {
  }

  public final void onRightClick()
  {
    ReaderScrollEndPageActivity.showMenuPopup(this.activity);
  }
}
