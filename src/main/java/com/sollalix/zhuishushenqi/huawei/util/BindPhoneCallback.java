/*
 * Receives the result of a platform bind request started from ShareLoginHelper's listeners. A
 * successful result forwards the two stored strings to the helper's callback when one is set;
 * start, success, failure and exceptions each show a toast on the helper's activity.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.model.BindPhoneResultEntrty;

final class BindPhoneCallback
  implements TaskListener
{
  private String code;
  private String phone;
  private ShareLoginHelper owner;

  BindPhoneCallback(ShareLoginHelper paramShareLoginHelper, String paramString1, String paramString2)
  {
    this.owner = paramShareLoginHelper;
    this.phone = paramString1;
    this.code = paramString2;
  }

  public final void onStart(Object paramObject)
  {
    ActivityStack.showToast(this.owner.activity, "");
  }

  public final void onResult(Object paramObject)
  {
    try
    {
      // A null result or a non-matching type throws here and ends in the catch, which also shows a
      // toast.
      BindPhoneResultEntrty result = (BindPhoneResultEntrty)paramObject;
      if (result.isOk())
      {
        // In the shown callers these slots hold the platform name and either the platform user
        // name or an empty string.
        if (this.owner.callback != null)
          this.owner.callback.onLoginResult(this.phone, this.code);
        ActivityStack.showToast(this.owner.activity, "");
        return;
      }
      ActivityStack.showToast(this.owner.activity, "");
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      ActivityStack.showToast(this.owner.activity, "");
    }
  }
}
