package com.sollalix.zhuishushenqi.huawei.ui.search;

import com.sollalix.zhuishushenqi.huawei.model.SearchPostModel;

import java.util.ArrayList;

final class PostsUpdateRunnable
  implements Runnable
{
  private PostDataCallback owner;
  private Object data;

  PostsUpdateRunnable(PostDataCallback owner, Object data)
  {
    this.owner = owner;
    this.data = data;
  }

  @Override
  public final void run()
  {
    // No data (a failure) is no page. If data is not a SearchPostModel, or handlePosts throws,
    // the fragment is put in state 3 instead.
    try
    {
      ArrayList<SearchPostModel.SearchPost> posts = this.data == null ? null : ((SearchPostModel)this.data).getPosts();
      this.owner.fragment.handlePosts(this.owner.keyword, posts);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      this.owner.fragment.setState(3);
    }
  }
}
