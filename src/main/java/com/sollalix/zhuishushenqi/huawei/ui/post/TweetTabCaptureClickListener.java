/*
 * Camera entry in the options menu: it hides the options, starts image capture through the
 * activity, then clears optionsShown so the flag matches the hidden menu.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;

final class TweetTabCaptureClickListener
  implements View.OnClickListener
{
  private TweetTabActivity activity;

  TweetTabCaptureClickListener(TweetTabActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.hideOptions();
    TweetTabActivity.captureImage(this.activity);
    this.activity.optionsShown = false;
  }
}
