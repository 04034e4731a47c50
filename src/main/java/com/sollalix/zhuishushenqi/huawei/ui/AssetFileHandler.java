package com.sollalix.zhuishushenqi.huawei.ui;

import java.io.IOException;
import java.io.InputStream;

final class AssetFileHandler
  implements com.koushikdutta.async.http.server.q
{
  private WifiActivity activity;
  private String contentType;
  private String path;

  AssetFileHandler(WifiActivity activity, String path, String contentType)
  {
    this.activity = activity;
    this.path = path;
    this.contentType = contentType;
  }

  @Override
  public final void a(com.koushikdutta.async.http.server.g request, com.koushikdutta.async.http.server.k response)
  {
    try
    {
      InputStream stream = this.activity.getAssets().open(this.path);
      if (this.contentType != null)
        response.b(this.contentType);
      response.a(stream, stream.available());
    }
    catch (IOException e)
    {
      response.a("error!!");
      e.printStackTrace();
    }
  }
}
