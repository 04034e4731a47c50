/*
 * Reports a user action on a separate thread, prefixing the two constructor strings with the
 * current session token; failures are printed and dropped.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import com.sollalix.zhuishushenqi.huawei.api.ApiClient;

final class ApiPostTokenThread extends Thread
{
  private String first;
  private String second;

  ApiPostTokenThread(String paramString1, String paramString2)
  {
    this.first = paramString1;
    this.second = paramString2;
  }

  public final void run()
  {
    try
    {
      ApiClient.getInstance();
      // The token is fetched at run time, so a missing account ends in the catch block below.
      ApiClient.getApi().reportUserAction(UserSession.getAccount().getToken(), this.first, this.second);
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
