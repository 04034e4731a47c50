/*
 * Passes a click on the share warning view to the view's listener if one is set; with no listener,
 * the click is dropped.
 */
package com.sollalix.zhuishushenqi.huawei.widget;

import android.view.View;

final class ShareWarningClickListener
  implements View.OnClickListener
{
  private ShareWarningView warningView;

  ShareWarningClickListener(ShareWarningView paramShareWarningView)
  {
    this.warningView = paramShareWarningView;
  }

  public final void onClick(View paramView)
  {
    if (this.warningView.listener != null)
      this.warningView.listener.onWarningClick();
  }
}
