/*
 * Calls the API's reportAction with two strings on a separate thread, so the caller is not
 * blocked; any exception is printed and ignored.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import com.sollalix.zhuishushenqi.huawei.api.ApiClient;

final class ApiPostTwoArgThread extends Thread
{
  private String first;
  private String second;

  ApiPostTwoArgThread(String paramString1, String paramString2)
  {
    this.first = paramString1;
    this.second = paramString2;
  }

  public final void run()
  {
    try
    {
      ApiClient.getInstance();
      // The response is discarded; nothing is reported back.
      ApiClient.getApi().reportAction(this.first, this.second);
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
