/*
 * Runnable that delegates to the binder's refreshPages, so a page refresh can run as a task.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

final class RefreshPageRunnable
  implements Runnable
{
  private PageBinder binder;

  RefreshPageRunnable(PageBinder binder)
  {
    this.binder = binder;
  }

  public final void run()
  {
    this.binder.refreshPages();
  }
}
