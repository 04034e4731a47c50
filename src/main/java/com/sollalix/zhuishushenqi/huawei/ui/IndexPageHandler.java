package com.sollalix.zhuishushenqi.huawei.ui;

import java.io.IOException;
import java.io.InputStream;

final class IndexPageHandler
  implements com.koushikdutta.async.http.server.q
{
  private WifiActivity activity;

  IndexPageHandler(WifiActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void a(com.koushikdutta.async.http.server.g request, com.koushikdutta.async.http.server.k response)
  {
    try
    {
      InputStream stream = this.activity.getAssets().open("index.html");
      response.a(stream, stream.available());
    }
    catch (IOException e)
    {
      response.a("error!!");
      e.printStackTrace();
    }
  }
}
