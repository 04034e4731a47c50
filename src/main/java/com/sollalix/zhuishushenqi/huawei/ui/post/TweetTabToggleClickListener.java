/*
 * Flips the options menu. When it is shown, it clears the flag and hides it. Otherwise it prepares
 * the options, sets the flag and shows them. Both branches update the button's content
 * description.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;

final class TweetTabToggleClickListener
  implements View.OnClickListener
{
  private TweetTabActivity activity;

  TweetTabToggleClickListener(TweetTabActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (this.activity.optionsShown)
    {
      this.activity.optionsShown = false;
      this.activity.hideOptions();
      this.activity.optionsButton.setContentDescription("关闭选项");
    }
    else
    {
      TweetTabActivity.prepareOptions(this.activity);
      this.activity.optionsShown = true;
      this.activity.showOptions();
      this.activity.optionsButton.setContentDescription("展开选项");
    }
  }
}
