/*
 * Reloads the book results with the fragment's monthlySearch flag and keyword as they stand when
 * the delay ends, not when the pull began.
 */
package com.sollalix.zhuishushenqi.huawei.ui.search;

final class BookListRefreshRunnable
  implements Runnable
{
  private BookListRefreshListener owner;

  BookListRefreshRunnable(BookListRefreshListener owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    this.owner.fragment.loadBooks(this.owner.fragment.monthlySearch, this.owner.fragment.keyword);
  }
}
