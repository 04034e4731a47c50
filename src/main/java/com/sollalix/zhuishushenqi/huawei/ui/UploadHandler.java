package com.sollalix.zhuishushenqi.huawei.ui;

final class UploadHandler
  implements com.koushikdutta.async.http.server.q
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
  public final void a(com.koushikdutta.async.http.server.g request, com.koushikdutta.async.http.server.k response)
  {
    com.koushikdutta.async.http.a.d body = (com.koushikdutta.async.http.a.d)request.k_();
    this.offset = 0;
    Boolean[] started = new Boolean[1];
    started[0] = null;
    body.a(new UploadRequestCallback(this, body, started));
    request.b(new UploadCompleteCallback(this, response));
  }
}
