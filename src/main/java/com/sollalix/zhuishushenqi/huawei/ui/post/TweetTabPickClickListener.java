/*
 * Gallery entry in the options menu: it hides the options, starts image picking through the
 * activity, then clears optionsShown.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;

final class TweetTabPickClickListener
  implements View.OnClickListener
{
  private TweetTabActivity activity;

  TweetTabPickClickListener(TweetTabActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.hideOptions();
    TweetTabActivity.pickImage(this.activity);
    this.activity.optionsShown = false;
  }
}
