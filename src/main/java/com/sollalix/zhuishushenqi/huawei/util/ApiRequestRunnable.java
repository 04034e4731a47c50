/*
 * A Runnable that submits one string through the API when run; the caller chooses the thread.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import com.sollalix.zhuishushenqi.huawei.api.ApiClient;

import java.io.IOException;

final class ApiRequestRunnable
  implements Runnable
{
  private String value;

  ApiRequestRunnable(String paramString)
  {
    this.value = paramString;
  }

  public final void run()
  {
    try
    {
      ApiClient.getInstance();
      // Only IOException is caught here, so a runtime exception reaches the thread running this
      // task.
      ApiClient.getApi().submitValue(this.value);
      return;
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
  }
}
