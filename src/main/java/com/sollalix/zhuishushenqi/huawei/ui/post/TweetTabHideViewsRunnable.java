package com.sollalix.zhuishushenqi.huawei.ui.post;

/**
 * Removes the panel and its mask from layout together (GONE).
 */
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
    this.activity.optionsLayout.setVisibility(8);
    this.activity.optionsMask.setVisibility(8);
  }
}
