package com.sollalix.zhuishushenqi.huawei.ui;

final class UploadRequestCallback
  implements com.koushikdutta.async.http.a.d.a_2
{
  final UploadHandler parent;
  private com.koushikdutta.async.http.a.d body;
  // first element stays null until the target file has been prepared
  final Boolean[] started;

  UploadRequestCallback(UploadHandler parent, com.koushikdutta.async.http.a.d body, Boolean[] started)
  {
    this.parent = parent;
    this.body = body;
    this.started = started;
  }

  @Override
  public final void a(com.koushikdutta.async.http.a.g part)
  {
    if (part.a())
      this.body.a(new UploadDataCallback(this));
  }
}
