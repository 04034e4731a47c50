/*
 * Serves one fixed asset from the Wi-Fi activity's APK assets as the response to an HTTP request.
 * The asset path and an optional content type are fixed when the handler is built.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import java.io.IOException;
import java.io.InputStream;

final class AssetFileHandler
  implements com.koushikdutta.async.http.server.HttpServerRequestCallback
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
  public final void onRequest(com.koushikdutta.async.http.server.AsyncHttpServerRequest request, com.koushikdutta.async.http.server.AsyncHttpServerResponse response)
  {
    try
    {
      InputStream stream = this.activity.getAssets().open(this.path);
      // A null content type leaves the header to the server library's default.
      if (this.contentType != null)
        response.setContentType(this.contentType);
      // available() on an asset stream gives the length to send. An IOException from opening or
      // sending falls through to the plain-text error reply.
      response.sendStream(stream, stream.available());
    }
    catch (IOException e)
    {
      response.send("error!!");
      e.printStackTrace();
    }
  }
}
