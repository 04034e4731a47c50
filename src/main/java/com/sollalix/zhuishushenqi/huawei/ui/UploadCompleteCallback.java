package com.sollalix.zhuishushenqi.huawei.ui;

final class UploadCompleteCallback
  implements com.koushikdutta.async.a.a_2
{
  private com.koushikdutta.async.http.server.k response;

  UploadCompleteCallback(UploadHandler handler, com.koushikdutta.async.http.server.k response)
  {
    this.response = response;
  }

  @Override
  public final void a(Exception e)
  {
    this.response.a("upload success");
  }
}
