/*
 * After the delay, calls setState with the list fragment's currentState as read at run time.
 */
package com.sollalix.zhuishushenqi.huawei.ui.search;

final class SearchListRefreshRunnable
  implements Runnable
{
  private SearchListRefreshListener owner;

  SearchListRefreshRunnable(SearchListRefreshListener owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    this.owner.fragment.setState(this.owner.fragment.currentState);
  }
}
