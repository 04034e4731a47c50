/*
 * Toggles ShareRemoveAdActivity's scroll view between two positions on each click. When
 * scrolledToBottom is true it calls fullScroll with direction 130. Otherwise it scrolls to (0, 0).
 * The flag is inverted after either move, so consecutive clicks alternate.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.annotation.TargetApi;
import android.view.View;

final class ScrollToggleListener
  implements View.OnClickListener
{
  private ShareRemoveAdActivity activity;

  ScrollToggleListener(ShareRemoveAdActivity activity)
  {
    this.activity = activity;
  }

  @Override
  @TargetApi(11)
  public final void onClick(View view)
  {
    if (this.activity.scrolledToBottom)
    {
      this.activity.scrollView.fullScroll(130);
      this.activity.scrolledToBottom = !this.activity.scrolledToBottom;
    }
    else if (!this.activity.scrolledToBottom)
    {
      this.activity.scrollView.scrollTo(0, 0);
      this.activity.scrolledToBottom = !this.activity.scrolledToBottom;
    }
  }
}
