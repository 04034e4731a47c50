/*
 * Opens the detail screen for the post behind a tapped list row.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sollalix.zhuishushenqi.huawei.model.TopicPost;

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
    // Row positions count header views, so they are shifted to post indices. With one header,
    // position 3 maps to posts[2], and tapping the header gives -1, which the range check ignores.
    paramInt -= this.fragment.listView.getHeaderViewsCount();
    TopicPost post;
    Intent intent;
    if ((paramInt >= 0) && (paramInt < this.fragment.posts.size()))
    {
      post = this.fragment.posts.get(paramInt);
      // Null entries are skipped; the detail screen otherwise gets the post id under "Post_Id".
      if (post != null)
      {
        intent = new Intent(this.fragment.getActivity(), PostDetailActivity.class);
        intent.putExtra("Post_Id", post.get_id());
        this.fragment.startActivity(intent);
      }
    }
  }
}
