/*
 * Touch listener that closes its popup if it is currently showing and returns true for every
 * touch, marking the event as consumed.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

final class PopupDismissTouchListener
  implements View.OnTouchListener
{
  private PopupWindow popupWindow;

  PopupDismissTouchListener(ReviewListActivity activity, PopupWindow popupWindow)
  {
    this.popupWindow = popupWindow;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    if ((popupWindow != null) && (popupWindow.isShowing()))
      popupWindow.dismiss();
    return true;
  }
}
