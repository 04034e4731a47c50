/*
 * Turns taps on the slide-style end page into page selection and passes every other touch to the
 * ViewPager.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.MotionEvent;
import android.view.View;

final class SlideEndTouchListener
  implements View.OnTouchListener
{
  private ReaderSlideEndPageActivity activity;
  /**
   * X of the last ACTION_DOWN, compared on ACTION_UP to tell a tap from a swipe.
   */
  private float downX;

  SlideEndTouchListener(ReaderSlideEndPageActivity paramReaderSlideEndPageActivity)
  {
    this.activity = paramReaderSlideEndPageActivity;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    boolean handled = true;
    if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN)
      this.downX = paramMotionEvent.getX();
    // A tap (little horizontal movement) selects the touched page
    if ((paramMotionEvent.getAction() == MotionEvent.ACTION_UP) && (Math.abs(paramMotionEvent.getX() - this.downX) < 20.0F))
    {
      View child = ReaderSlideEndPageActivity.findChildAt(this.activity, paramMotionEvent);
      if (child != null)
      {
        int i = this.activity.adapter.indexOfView(child);
        // A tap on the page already shown falls through to the pager. For example, down at x=100
        // and up at x=112 on a side page selects that page and consumes the event.
        if (i != this.activity.viewPager.getCurrentItem())
        {
          this.activity.viewPager.setCurrentItem(i);
          return handled;
        }
      }
    }
    // Moves and swipes, with horizontal travel of 20 or more, are dispatched to the pager, and its
    // result becomes this listener's result.
    handled = this.activity.viewPager.dispatchTouchEvent(paramMotionEvent);
    return handled;
  }
}
