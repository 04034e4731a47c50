/*
 * Hides the options only when optionsShown says they are open, then clears the flag; a click while
 * they are closed does nothing.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;

final class TweetTabHideOptionsClickListener
  implements View.OnClickListener
{
  private TweetTabActivity activity;

  TweetTabHideOptionsClickListener(TweetTabActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (this.activity.optionsShown)
    {
      this.activity.hideOptions();
      this.activity.optionsShown = false;
    }
  }
}
