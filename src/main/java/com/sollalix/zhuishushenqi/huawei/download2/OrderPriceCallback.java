/*
 * Relays the price lookup for an explicit order list to a TaskListener, but only when a non-null
 * response arrives.
 */
package com.sollalix.zhuishushenqi.huawei.download2;

import com.sollalix.zhuishushenqi.huawei.callback.ResponseCallback;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpError;

final class OrderPriceCallback
  implements ResponseCallback
{
  private TaskListener listener;

  OrderPriceCallback(PurchaseApi purchaseApi, TaskListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void onError(HttpError error)
  {
  }

  @Override
  public final void onSuccess(Object result)
  {
    if (result != null)
      this.listener.onResult(result);
  }
}
