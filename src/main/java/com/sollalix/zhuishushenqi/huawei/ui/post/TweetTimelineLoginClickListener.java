/*
 * Opens the login screen from the timeline fragment, using the fragment's host activity as the
 * intent's context.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity;

final class TweetTimelineLoginClickListener
  implements View.OnClickListener
{
  private TweetTimelineFragment fragment;

  TweetTimelineLoginClickListener(TweetTimelineFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.fragment.startActivity(AuthLoginActivity.createIntent(this.fragment.getActivity()));
  }
}
