package com.sollalix.zhuishushenqi.huawei.ui.search;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;

final class PostDataCallback
  implements TaskListener
{
  final SearchPostFragment fragment;

  PostDataCallback(SearchPostFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onStart(Object data)
  {
  }

  @Override
  public final void onResult(Object data)
  {
    // The result is handed to the UI thread before the fragment's list is touched.
    this.fragment.getActivity().runOnUiThread(new PostsUpdateRunnable(this, data));
  }
}
