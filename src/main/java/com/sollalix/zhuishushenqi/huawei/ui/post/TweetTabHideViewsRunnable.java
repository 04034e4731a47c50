/*
 * Sets both the options layout and its mask to GONE, so they are hidden and take no layout space.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;

final class TweetTabHideViewsRunnable
  implements Runnable
{
  private TweetTabActivity activity;

  TweetTabHideViewsRunnable(TweetTabActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    this.activity.optionsLayout.setVisibility(View.GONE);
    this.activity.optionsMask.setVisibility(View.GONE);
  }
}
