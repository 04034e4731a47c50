/*
 * Scrolls the book results list back to its first row, doing nothing when the list view is null.
 */
package com.sollalix.zhuishushenqi.huawei.ui.search;

final class ResetSelectionRunnable
  implements Runnable
{
  private SearchBookFragment.ResetHolder owner;

  ResetSelectionRunnable(SearchBookFragment.ResetHolder owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    if (this.owner.outer.listView != null)
    {
      this.owner.outer.listView.setSelectionAfterHeaderView();
      this.owner.outer.listView.setSelection(0);
    }
  }
}
