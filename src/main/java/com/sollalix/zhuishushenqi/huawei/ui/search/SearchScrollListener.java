/*
 * Hides the soft keyboard whenever the results list changes scroll state; the per-scroll callback
 * does nothing.
 */
package com.sollalix.zhuishushenqi.huawei.ui.search;

import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

final class SearchScrollListener
  implements AbsListView.OnScrollListener
{
  private NewSearchActivity activity;

  SearchScrollListener(NewSearchActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Fires on every state change, idle included, so the keyboard is also hidden when scrolling
   * stops.
   */
  @Override
  public final void onScrollStateChanged(AbsListView view, int scrollState)
  {
    ((InputMethodManager)this.activity.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  @Override
  public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
  }
}
