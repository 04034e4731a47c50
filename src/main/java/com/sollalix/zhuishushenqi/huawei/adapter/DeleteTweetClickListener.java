/*
 * Handles a tap on a tweet's delete control. It builds a confirmation prompt from the row's
 * context, pairing DismissDialogListener with the 取消 label and DeleteConfirmListener with the 删除
 * label.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.Tweet;

final class DeleteTweetClickListener
  implements View.OnClickListener
{
  /**
   * These fields are package-visible because DeleteConfirmListener reads owner, holder and tweet
   * when the delete is confirmed.
   */
  final TweetAdapter owner;
  final TweetAdapter.TweetViewHolder holder;
  final Tweet tweet;

  DeleteTweetClickListener(TweetAdapter paramTweetAdapter, TweetAdapter.TweetViewHolder paramTweetViewHolder, Tweet paramTweet)
  {
    this.owner = paramTweetAdapter;
    this.holder = paramTweetViewHolder;
    this.tweet = paramTweet;
  }

  @Override
  public final void onClick(View paramView)
  {
    uk.me.lewisdeane.ldialogs.f builder = new uk.me.lewisdeane.ldialogs.f(this.holder.rootView.getContext()).a(true);
    builder.e = "确定删除动态？";
    builder.b("取消", new DismissDialogListener(this)).a("删除", new DeleteConfirmListener(this)).b();
  }
}
