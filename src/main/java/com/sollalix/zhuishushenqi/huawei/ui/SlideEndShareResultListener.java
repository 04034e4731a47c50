/*
 * Forwards the picked share option to ReaderSlideEndPageActivity.shareBook, for the activity held
 * by the owning click listener.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

final class SlideEndShareResultListener
  implements ShareDialogHelper.OnShareSelectedListener
{
  private SlideEndShareClickListener owner;

  SlideEndShareResultListener(SlideEndShareClickListener paramSlideEndShareClickListener)
  {
    this.owner = paramSlideEndShareClickListener;
  }

  public final void onSelected(int paramInt)
  {
    ReaderSlideEndPageActivity.shareBook(this.owner.activity, paramInt);
  }
}
