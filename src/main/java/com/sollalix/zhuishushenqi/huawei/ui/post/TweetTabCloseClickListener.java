/*
 * Close entry in the options menu: it hides the options, lets the activity handle the close, then
 * clears optionsShown to match.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;

final class TweetTabCloseClickListener
  implements View.OnClickListener
{
  private TweetTabActivity activity;

  TweetTabCloseClickListener(TweetTabActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.hideOptions();
    TweetTabActivity.handleClose(this.activity);
    this.activity.optionsShown = false;
  }
}
