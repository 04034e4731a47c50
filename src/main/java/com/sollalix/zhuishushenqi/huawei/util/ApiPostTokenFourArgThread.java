/*
 * Reports an action for the logged-in user on a separate thread, passing the session token first
 * and then the three strings given at construction.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import com.sollalix.zhuishushenqi.huawei.api.ApiClient;

final class ApiPostTokenFourArgThread extends Thread
{
  private String first;
  private String second;
  private String third;

  ApiPostTokenFourArgThread(String paramString1, String paramString2, String paramString3)
  {
    this.first = paramString1;
    this.second = paramString2;
    this.third = paramString3;
  }

  public final void run()
  {
    try
    {
      ApiClient.getInstance();
      // The token is read when the thread runs, not when it is built; if getAccount() returns null
      // the resulting exception is caught below.
      ApiClient.getApi().reportUserActionWithExtra(UserSession.getAccount().getToken(), this.first, this.second, this.third);
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
