package com.sollalix.zhuishushenqi.huawei.ui;

/**
 * Starts handling a multipart upload. It resets offset, creates a fresh started flag for this
 * request, installs a per-part callback and registers the reply sent when the body ends. activity
 * and names are shared with the nested callbacks, which reach them through parent.
 */
final class UploadHandler
  implements com.koushikdutta.async.http.server.HttpServerRequestCallback
{
  final WifiActivity activity;
  final String[] names;
  int offset;

  UploadHandler(WifiActivity activity, String[] names)
  {
    this.activity = activity;
    this.names = names;
    this.offset = 0;
  }

  @Override
  public final void onRequest(com.koushikdutta.async.http.server.AsyncHttpServerRequest request, com.koushikdutta.async.http.server.AsyncHttpServerResponse response)
  {
    com.koushikdutta.async.http.body.MultipartFormDataBody body = (com.koushikdutta.async.http.body.MultipartFormDataBody)request.getBody();
    this.offset = 0;
    // A new array per request means each upload deletes and rewrites its target once, instead of
    // appending to the previous upload's file.
    Boolean[] started = new Boolean[1];
    started[0] = null;
    body.setMultipartCallback(new UploadRequestCallback(this, body, started));
    request.setEndCallback(new UploadCompleteCallback(this, response));
  }
}
