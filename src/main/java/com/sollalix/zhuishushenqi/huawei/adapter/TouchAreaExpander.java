/*
 * Widens a view's touchable area by separate top, bottom, left and right margins. It installs a
 * TouchDelegate on the view's parent, and it is a Runnable so it can run after layout.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/** Enlarges the touch area of a view by the given margins through its parent. */
final class TouchAreaExpander
  implements Runnable
{
  private View view;
  private int top;
  private int bottom;
  private int left;
  private int right;

  /**
   * Arguments come in the order top, bottom, left, right, unlike Rect's left, top, right, bottom.
   */
  TouchAreaExpander(View paramView, int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    this.view = paramView;
    this.top = paramInt1;
    this.bottom = paramInt2;
    this.left = paramInt3;
    this.right = paramInt4;
  }

  @Override
  public final void run()
  {
    Rect rect = new Rect();
    // The view is enabled before the delegate is set up.
    this.view.setEnabled(true);
    // The hit rect is in the parent's coordinates and is empty before layout. For example, 10,10
    // to 50,50 with top 5 and right 8 becomes 10,5 to 58,50.
    this.view.getHitRect(rect);
    rect.top -= this.top;
    rect.bottom += this.bottom;
    rect.left -= this.left;
    rect.right += this.right;
    TouchDelegate delegate = new TouchDelegate(rect, this.view);
    // A parent holds only one TouchDelegate, so expanding a second child of the same parent
    // replaces the first child's delegate. A parent that is not a View gets none.
    if (View.class.isInstance(this.view.getParent())) {
      ((View)this.view.getParent()).setTouchDelegate(delegate);
    }
  }
}
