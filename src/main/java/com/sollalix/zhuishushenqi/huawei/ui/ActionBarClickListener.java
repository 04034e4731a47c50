/*
 * Reports the outcome of a share started from ShareRemoveAdActivity. Cancel and error show a
 * toast, but only while the activity reference is non-null. Completion always shows a toast and
 * then records an analytics event against the same activity.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

import java.util.HashMap;

final class ActionBarClickListener
  implements PlatformActionListener
{
  private ShareRemoveAdActivity activity;

  ActionBarClickListener(ShareRemoveAdActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onCancel(Platform platform, int action)
  {
    if (this.activity != null)
      ActivityStack.showToast(this.activity, "");
  }

  @Override
  public final void onComplete(Platform platform, int action, HashMap<String, Object> result)
  {
    ActivityStack.showToast(this.activity, "");
    // The toast comes before the analytics call, so the user gets feedback even if recording the
    // event is slow.
    com.umeng.a.b_2.a(this.activity, "");
  }

  @Override
  public final void onError(Platform platform, int action, Throwable throwable)
  {
    if (this.activity != null)
      ActivityStack.showToast(this.activity, "");
  }
}
