/*
 * Keeps a RelativeLayout child placed by resetting its bottom margin on each layout pass in which
 * the root view's height has changed. The last height seen is held in the static
 * ReaderActivity.lastAltLayoutHeight, so it is shared by every instance of this class, and the
 * margin is worked out only once per distinct height.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class BottomMarginLayoutAltListener
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  private int halfMargin;
  private RelativeLayout.LayoutParams params;
  private int containerHeight;
  private PageBinder binder;
  private RelativeLayout layout;

  BottomMarginLayoutAltListener(PageBinder binder, RelativeLayout.LayoutParams params, int containerHeight, int halfMargin, RelativeLayout layout)
  {
    this.binder = binder;
    this.params = params;
    this.containerHeight = containerHeight;
    this.halfMargin = halfMargin;
    this.layout = layout;
  }

  public final void onGlobalLayout()
  {
    int screenHeight = binder.rootView.getHeight();
    // setLayoutParams requests another layout, which calls back here, so the equality check is
    // what stops a repeated relayout.
    if (ReaderActivity.lastAltLayoutHeight != screenHeight)
    {
      ReaderActivity.lastAltLayoutHeight = screenHeight;
      // Every branch subtracts halfMargin, bottomOffset and 20 plus the layout's measured height
      // from containerHeight. The branches differ only in the extra amount removed.
      if (ReaderActivity.lastAltLayoutHeight == com.arcsoft.hpay100.b.c.r(binder.activity)[1])
      {
        params.bottomMargin = (this.containerHeight - halfMargin - binder.bottomOffset - (20 + layout.getMeasuredHeight()));
      }
      else if (binder.adShown)
      {
        // For example, containerHeight 1000, halfMargin 30, 60dp as 180px, bottomOffset 40 and a
        // measured height of 100 give 1000-30-180-40-120 = 630.
        params.bottomMargin = (this.containerHeight - halfMargin - UserSession.dpToPx(binder.activity, 60.0F) - binder.bottomOffset - (20 + layout.getMeasuredHeight()));
      }
      else
      {
        // halfMargin << 1 doubles it, so 30 removes 60.
        params.bottomMargin = (this.containerHeight - (halfMargin << 1) - binder.bottomOffset - (20 + layout.getMeasuredHeight()));
      }
      layout.setLayoutParams(params);
    }
  }
}
