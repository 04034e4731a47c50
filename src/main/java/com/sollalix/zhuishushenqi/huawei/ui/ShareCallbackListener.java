/*
 * Relays the result of a share started by JavaScriptShareBridge to the bridge's activity UI
 * thread. Completion posts a ShareResultRunnable with "success". Cancel and error both post
 * "fail", so the receiver cannot tell them apart.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

final class ShareCallbackListener
  implements PlatformActionListener
{
  private JavaScriptShareBridge bridge;

  ShareCallbackListener(JavaScriptShareBridge bridge)
  {
    this.bridge = bridge;
  }

  @Override
  public final void onCancel(Platform platform, int action)
  {
    this.bridge.activity.runOnUiThread(new ShareResultRunnable(this.bridge, "fail"));
  }

  @Override
  public final void onComplete(Platform platform, int action, HashMap<String, Object> result)
  {
    this.bridge.activity.runOnUiThread(new ShareResultRunnable(this.bridge, "success"));
  }

  @Override
  public final void onError(Platform platform, int action, Throwable throwable)
  {
    this.bridge.activity.runOnUiThread(new ShareResultRunnable(this.bridge, "fail"));
  }
}
