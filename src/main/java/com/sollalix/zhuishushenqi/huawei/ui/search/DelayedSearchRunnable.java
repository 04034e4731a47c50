/*
 * Searches the activity's current tab after a delay, calling resetTabLoadFlags before loadTab;
 * forceSearch is fixed at construction, while currentPage is read at run time.
 */
package com.sollalix.zhuishushenqi.huawei.ui.search;

final class DelayedSearchRunnable
  implements Runnable
{
  private NewSearchActivity activity;
  private boolean forceSearch;

  DelayedSearchRunnable(NewSearchActivity activity, boolean forceSearch)
  {
    this.activity = activity;
    this.forceSearch = forceSearch;
  }

  @Override
  public final void run()
  {
    this.activity.resetTabLoadFlags();
    this.activity.loadTab(this.forceSearch, this.activity.currentPage);
  }
}
