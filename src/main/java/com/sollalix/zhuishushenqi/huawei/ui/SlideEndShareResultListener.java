package com.sollalix.zhuishushenqi.huawei.ui;

final class SlideEndShareResultListener
  implements ShareDialogHelper.OnShareSelectedListener
{
  private SlideEndShareClickListener owner;

  SlideEndShareResultListener(SlideEndShareClickListener paramSlideEndShareClickListener)
  {
    this.owner = paramSlideEndShareClickListener;
  }

  public final void onShareSelected(int paramInt)
  {
    ReaderSlideEndPageActivity.applyRating(this.owner.activity, paramInt);
  }
}
