/*
 * Retries a failed load when c.u returns true for the activity, by hiding the error view and
 * calling retryCallback. Otherwise it shows the network_unconnected toast.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

final class RetryLoadClickListener
  implements View.OnClickListener
{
  private PageBinder binder;

  RetryLoadClickListener(PageBinder binder)
  {
    this.binder = binder;
  }

  public final void onClick(View view)
  {
    if (com.arcsoft.hpay100.b.c.u(this.binder.activity))
    {
      // The error view is hidden before the callback check, so it disappears even without a
      // callback.
      this.binder.errorView.setVisibility(View.GONE);
      if (this.binder.retryCallback != null)
        this.binder.retryCallback.onRetry();
    }
    else
    {
      ActivityStack.showToastRes(this.binder.activity, R.string.network_unconnected);
    }
  }
}
