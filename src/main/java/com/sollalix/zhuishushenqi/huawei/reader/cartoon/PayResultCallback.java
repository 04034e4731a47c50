/*
 * Task listener for a payment. onStart shows a toast through ActivityStack. onResult ignores the
 * returned object and calls the activity's notifyNoDownload, so every result refreshes the
 * activity.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

final class PayResultCallback
  implements TaskListener
{
  private CartoonReaderDownLoadActivity activity;
  
  PayResultCallback(CartoonReaderDownLoadActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onResult(Object result)
  {
    this.activity.notifyNoDownload();
  }
  
  @Override
  public final void onStart(Object result)
  {
    ActivityStack.showToast(this.activity, "");
  }
}
