package com.sollalix.zhuishushenqi.huawei.ui.search;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;

final class PostDataCallback
  implements TaskListener
{
  final SearchPostFragment fragment;
  /** The keyword asked for. */
  final String keyword;

  PostDataCallback(SearchPostFragment fragment)
  {
    this.fragment = fragment;
    this.keyword = fragment.keyword;
  }

  @Override
  public final void onStart(Object data)
  {
    // A failure comes to the fragment as no page, so a later page that failed leaves the shown ones.
    if (this.fragment.getActivity() != null)
    {
      this.fragment.getActivity().runOnUiThread(new PostsUpdateRunnable(this, null));
    }
  }

  @Override
  public final void onResult(Object data)
  {
    // The result is handed to the UI thread before the fragment's list is touched.
    this.fragment.getActivity().runOnUiThread(new PostsUpdateRunnable(this, data));
  }
}
