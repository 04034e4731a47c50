/*
 * Runnable that calls the static ReaderActivity.refreshReader with false on the binder's activity,
 * which must be a ReaderActivity.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

final class ReaderActivityRefreshRunnable
  implements Runnable
{
  private PageBinder binder;

  ReaderActivityRefreshRunnable(PageBinder binder)
  {
    this.binder = binder;
  }

  public final void run()
  {
    ReaderActivity.refreshReader((ReaderActivity)this.binder.activity, false);
  }
}
