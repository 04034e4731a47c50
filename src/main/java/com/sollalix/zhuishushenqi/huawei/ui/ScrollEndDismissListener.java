/*
 * When a popup on the scroll-style end page is dismissed, this sets the window alpha back to fully
 * opaque and reapplies the dim-behind flag.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.WindowManager;
import android.widget.PopupWindow;

final class ScrollEndDismissListener
  implements PopupWindow.OnDismissListener
{
  private ReaderScrollEndPageActivity activity;

  ScrollEndDismissListener(ReaderScrollEndPageActivity paramReaderScrollEndPageActivity)
  {
    this.activity = paramReaderScrollEndPageActivity;
  }

  public final void onDismiss()
  {
    WindowManager.LayoutParams params = this.activity.getWindow().getAttributes();
    params.alpha = 1.0F;
    this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    // The params object from getAttributes is changed in place, so setAttributes is needed to
    // apply the new alpha.
    this.activity.getWindow().setAttributes(params);
  }
}
