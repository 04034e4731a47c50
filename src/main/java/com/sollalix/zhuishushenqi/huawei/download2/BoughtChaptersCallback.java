/*
 * Relays the bought-chapters key lookup to a TaskListener, which gets onResult only for a non-null
 * response.
 */
package com.sollalix.zhuishushenqi.huawei.download2;

import com.sollalix.zhuishushenqi.huawei.callback.ResponseCallback;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpError;

final class BoughtChaptersCallback
  implements ResponseCallback
{
  private TaskListener listener;

  BoughtChaptersCallback(PurchaseApi purchaseApi, TaskListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void onError(HttpError error)
  {
    // The HttpError is not passed on; the listener gets onStart with null, so it cannot tell one
    // failure from another.
    this.listener.onStart(null);
  }

  @Override
  public final void onSuccess(Object result)
  {
    // A null parsed body is dropped without any listener call.
    if (result != null)
      this.listener.onResult(result);
  }
}
