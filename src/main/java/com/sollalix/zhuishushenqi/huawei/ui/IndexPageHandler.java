/*
 * Serves the bundled index.html asset as the response to an HTTP request, with no explicit content
 * type. If opening or sending fails, it replies "error!!" and prints the stack trace.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import java.io.IOException;
import java.io.InputStream;

final class IndexPageHandler
  implements com.koushikdutta.async.http.server.HttpServerRequestCallback
{
  private WifiActivity activity;

  IndexPageHandler(WifiActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onRequest(com.koushikdutta.async.http.server.AsyncHttpServerRequest request, com.koushikdutta.async.http.server.AsyncHttpServerResponse response)
  {
    try
    {
      InputStream stream = this.activity.getAssets().open("index.html");
      response.sendStream(stream, stream.available());
    }
    catch (IOException e)
    {
      response.send("error!!");
      e.printStackTrace();
    }
  }
}
