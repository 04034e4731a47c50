/*
 * Opens the post detail page for a community post tapped in the search results, then records the
 * click.
 */
package com.sollalix.zhuishushenqi.huawei.ui.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sollalix.zhuishushenqi.huawei.model.SearchPostModel;
import com.sollalix.zhuishushenqi.huawei.ui.post.PostDetailActivity;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class PostItemClickListener
  implements AdapterView.OnItemClickListener
{
  private SearchPostFragment fragment;

  PostItemClickListener(SearchPostFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Header rows are subtracted first: with two headers, position 2 maps to index 0, and header
    // taps give a negative index that is ignored.
    int index = position - this.fragment.listView.getHeaderViewsCount();
    if ((index >= 0) && (index < this.fragment.adapter.getCount()))
    {
      SearchPostModel.SearchPost post = this.fragment.adapter.getItem(index);
      if (post != null)
      {
        // A post without an author passes a null author id to buildIntent.
        String authorId = null;
        if (post.getAuthor() != null)
          authorId = post.getAuthor().get_id();
        Intent intent = PostDetailActivity.buildIntent(this.fragment.getActivity(), post.get_id(), "search", authorId);
        this.fragment.startActivity(intent);
        // Sent only when a post was found and its page started.
        AnalyticsTracker.trackNewSearchClick(this.fragment.getActivity(), "搜索结果社区帖点击量");
      }
    }
  }
}
