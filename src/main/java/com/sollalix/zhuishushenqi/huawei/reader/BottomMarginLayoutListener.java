/*
 * Recomputes a RelativeLayout child's bottom margin from a fixed container height on global
 * layout. It does this only when the root view's height differs from the static
 * ReaderActivity.lastLayoutHeight, which every instance of this class reads and updates.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class BottomMarginLayoutListener
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  private int halfMargin;
  private RelativeLayout.LayoutParams params;
  private int containerHeight;
  private PageBinder binder;
  private RelativeLayout layout;

  BottomMarginLayoutListener(PageBinder binder, RelativeLayout.LayoutParams params, int containerHeight, int halfMargin, RelativeLayout layout)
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
    // Skipping an unchanged height matters because setLayoutParams triggers a new layout pass that
    // calls this listener again.
    if (ReaderActivity.lastLayoutHeight != screenHeight)
    {
      ReaderActivity.lastLayoutHeight = screenHeight;
      // The height is compared with element 1 of the array returned by c.r for the activity. A
      // match removes a single halfMargin.
      if (ReaderActivity.lastLayoutHeight == com.arcsoft.hpay100.b.c.r(binder.activity)[1])
      {
        params.bottomMargin = (this.containerHeight - halfMargin - binder.bottomOffset - (20 + layout.getMeasuredHeight()));
      }
      else if (binder.adShown)
      {
        // With the ad flag set, 60dp converted to pixels is removed as well. For example,
        // 1000-30-180-40-(20+100) = 630.
        params.bottomMargin = (this.containerHeight - halfMargin - UserSession.dpToPx(binder.activity, 60.0F) - binder.bottomOffset - (20 + layout.getMeasuredHeight()));
      }
      else
      {
        // The fallback removes twice halfMargin, so halfMargin 30 takes away 60.
        params.bottomMargin = (this.containerHeight - (halfMargin << 1) - binder.bottomOffset - (20 + layout.getMeasuredHeight()));
      }
      layout.setLayoutParams(params);
    }
  }
}
