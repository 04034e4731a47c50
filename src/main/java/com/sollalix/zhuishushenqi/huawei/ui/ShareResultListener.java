/*
 * Reports the outcome of a share from the scroll-style end page. A cancel shows a toast, and
 * completion hands off to ActivityStack.startTask. An error shows a short toast when type is 0 and
 * a regular toast for any other type.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

import java.util.HashMap;

final class ShareResultListener
  implements PlatformActionListener
{
  private ReaderScrollEndPageActivity activity;
  private int type;

  ShareResultListener(ReaderScrollEndPageActivity paramReaderScrollEndPageActivity, int paramInt)
  {
    this.activity = paramReaderScrollEndPageActivity;
    this.type = paramInt;
  }

  public final void onCancel(Platform paramPlatform, int paramInt)
  {
    // Toasts need a context, so they are skipped when the activity's context field is null.
    if (this.activity.activity != null)
      ActivityStack.showToast(this.activity.activity, "");
  }

  public final void onComplete(Platform paramPlatform, int paramInt, HashMap<String, Object> paramHashMap)
  {
    // Unlike the other callbacks, completion does not depend on the activity.
    ActivityStack.startTask("");
  }

  public final void onError(Platform paramPlatform, int paramInt, Throwable paramThrowable)
  {
    if (this.activity.activity != null)
    {
      if (this.type == 0)
      {
        ActivityStack.showShortToast(this.activity.activity, "");
        return;
      }
      ActivityStack.showToast(this.activity.activity, "");
    }
  }
}
