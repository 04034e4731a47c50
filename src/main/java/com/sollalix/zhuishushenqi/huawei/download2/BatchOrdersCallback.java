/*
 * Relays the outcome of PurchaseApi's batch purchase by order list to a TaskListener: the
 * HttpError goes to onStart, and the parsed response, even if null, goes to onResult.
 */
package com.sollalix.zhuishushenqi.huawei.download2;

import com.sollalix.zhuishushenqi.huawei.callback.ResponseCallback;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpError;

final class BatchOrdersCallback
  implements ResponseCallback
{
  private TaskListener listener;

  BatchOrdersCallback(PurchaseApi purchaseApi, TaskListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void onError(HttpError error)
  {
    this.listener.onStart(error);
  }

  @Override
  public final void onSuccess(Object result)
  {
    this.listener.onResult(result);
  }
}
