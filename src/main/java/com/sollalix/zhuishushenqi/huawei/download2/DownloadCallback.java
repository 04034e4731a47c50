/*
 * Relays a file download's outcome to a TaskListener. On failure it also passes the target path,
 * built from the download model, to c.z after notifying the listener.
 */
package com.sollalix.zhuishushenqi.huawei.download2;

import com.arcsoft.hpay100.b.c;
import com.sollalix.zhuishushenqi.huawei.callback.ProgressCallback;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpError;
import com.sollalix.zhuishushenqi.huawei.model.downmodel.RequestDownLoadModel;

import java.io.File;

final class DownloadCallback
  implements ProgressCallback
{
  private TaskListener listener;
  private RequestDownLoadModel model;

  DownloadCallback(ChapterResourceLoader loader, TaskListener listener, RequestDownLoadModel model)
  {
    this.listener = listener;
    this.model = model;
  }

  @Override
  public final void onError(HttpError error)
  {
    this.listener.onStart(error);
    // The path is dirPath, the platform separator, then fileName; for example, books/ch1 and
    // 001.jpg give books/ch1/001.jpg on Android.
    c.z(this.model.getDirPath() + File.separator + this.model.getFileName());
  }

  @Override
  public final void onSuccess(Object result)
  {
    this.listener.onResult(result);
  }

  @Override
  public final void onProgress(long current, long total)
  {
  }
}
