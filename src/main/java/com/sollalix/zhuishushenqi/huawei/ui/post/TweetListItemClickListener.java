package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sollalix.zhuishushenqi.huawei.model.TopicPost;

/**
 * Opens the detail screen for the tapped post.
 */
final class TweetListItemClickListener
  implements AdapterView.OnItemClickListener
{
  private TweetListFragment fragment;

  TweetListItemClickListener(TweetListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Positions include list headers. With one header, position 1 is posts index 0, and the header
    // itself becomes -1.
    paramInt -= this.fragment.listView.getHeaderViewsCount();
    TopicPost localTopicPost;
    Intent localIntent;
    // Header, footer and out-of-range positions are ignored, as are null entries.
    if ((paramInt >= 0) && (paramInt < this.fragment.posts.size()))
    {
      localTopicPost = this.fragment.posts.get(paramInt);
      if (localTopicPost != null)
      {
        localIntent = new Intent(this.fragment.getActivity(), PostDetailActivity.class);
        localIntent.putExtra("Post_Id", localTopicPost.get_id());
        this.fragment.startActivity(localIntent);
      }
    }
  }
}
