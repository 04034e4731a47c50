/*
 * Retries loading the current chapter when c.u returns true for the activity, by hiding the error
 * view and passing the page's chapter index to chapterReloadCallback. Otherwise it shows the
 * network_unconnected toast.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

final class ReloadChapterClickListener
  implements View.OnClickListener
{
  private PageBinder binder;

  ReloadChapterClickListener(PageBinder binder)
  {
    this.binder = binder;
  }

  public final void onClick(View view)
  {
    if (com.arcsoft.hpay100.b.c.u(this.binder.activity))
    {
      // The error view is hidden even when no callback is set.
      this.binder.errorView.setVisibility(View.GONE);
      if (this.binder.chapterReloadCallback != null)
      {
        // binder.page must be non-null whenever a callback exists.
        int i = this.binder.page.getChapterIndex();
        this.binder.chapterReloadCallback.onRetry(i);
      }
    }
    else
    {
      ActivityStack.showToastRes(this.binder.activity, R.string.network_unconnected);
    }
  }
}
