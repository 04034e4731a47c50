/*
 * On click, invokes the binder's retryCallback when one is set. It neither checks connectivity nor
 * hides the error view, unlike RetryLoadClickListener.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

final class ReloadCallbackClickListener
  implements View.OnClickListener
{
  private PageBinder binder;

  ReloadCallbackClickListener(PageBinder binder)
  {
    this.binder = binder;
  }

  public final void onClick(View view)
  {
    if (this.binder.retryCallback != null)
    {
      this.binder.retryCallback.onRetry();
    }
  }
}
