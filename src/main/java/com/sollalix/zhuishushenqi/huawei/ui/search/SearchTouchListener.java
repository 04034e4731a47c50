/*
 * Hides the keyboard on any touch and returns false, so the touched view still receives the event.
 */
package com.sollalix.zhuishushenqi.huawei.ui.search;

import android.view.MotionEvent;
import android.view.View;

final class SearchTouchListener
  implements View.OnTouchListener
{
  private NewSearchActivity activity;

  SearchTouchListener(NewSearchActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    this.activity.hideKeyboard();
    return false;
  }
}
