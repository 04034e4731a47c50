/*
 * Forwards a tap to TweetAdapter.handleTweetAction, passing the adapter, the row holder and the
 * user captured when the listener was built.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.User;

final class TweetActionClickListener
  implements View.OnClickListener
{
  private TweetAdapter owner;
  private TweetAdapter.TweetViewHolder holder;
  private User user;

  TweetActionClickListener(TweetAdapter paramTweetAdapter, TweetAdapter.TweetViewHolder paramTweetViewHolder, User paramUser)
  {
    this.owner = paramTweetAdapter;
    this.holder = paramTweetViewHolder;
    this.user = paramUser;
  }

  @Override
  public final void onClick(View paramView)
  {
    TweetAdapter.handleTweetAction(this.owner, this.holder, this.user);
  }
}
