/*
 * Runnable that calls refreshReader on the binder's activity, cast without a check to
 * ReaderActivity.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

final class ReaderRefreshRunnable
  implements Runnable
{
  private PageBinder binder;

  ReaderRefreshRunnable(PageBinder binder)
  {
    this.binder = binder;
  }

  public final void run()
  {
    ((ReaderActivity)this.binder.activity).refreshReader();
  }
}
