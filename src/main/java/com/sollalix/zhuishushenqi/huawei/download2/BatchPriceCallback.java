/*
 * Relays PurchaseApi's batch price lookup for a chapter range to a TaskListener, passing errors to
 * onStart and a parsed price response to onResult.
 */
package com.sollalix.zhuishushenqi.huawei.download2;

import com.sollalix.zhuishushenqi.huawei.callback.ResponseCallback;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpError;

final class BatchPriceCallback
  implements ResponseCallback
{
  private TaskListener listener;

  BatchPriceCallback(PurchaseApi purchaseApi, TaskListener listener)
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
    // A null result produces no listener call at all, so in that case the listener sees neither
    // onStart nor onResult.
    if (result != null)
      this.listener.onResult(result);
  }
}
