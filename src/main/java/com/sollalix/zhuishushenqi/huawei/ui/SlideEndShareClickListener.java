/*
 * Menu action that dismisses the slide-style end page's popup and shows the share dialog, which
 * routes the chosen option to SlideEndShareResultListener.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.View;

final class SlideEndShareClickListener
  implements View.OnClickListener
{
  final ReaderSlideEndPageActivity activity;

  SlideEndShareClickListener(ReaderSlideEndPageActivity paramReaderSlideEndPageActivity)
  {
    this.activity = paramReaderSlideEndPageActivity;
  }

  public final void onClick(View paramView)
  {
    this.activity.popupWindow.dismiss();
    new ShareDialogHelper(this.activity.activity, new SlideEndShareResultListener(this)).createDialog().show();
  }
}
