/*
 * Sends "upload success" once the upload request body has ended. Only the response is kept, and
 * the reply does not depend on the exception argument.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

final class UploadCompleteCallback
  implements com.koushikdutta.async.callback.CompletedCallback
{
  private com.koushikdutta.async.http.server.AsyncHttpServerResponse response;

  UploadCompleteCallback(UploadHandler handler, com.koushikdutta.async.http.server.AsyncHttpServerResponse response)
  {
    this.response = response;
  }

  @Override
  public final void onCompleted(Exception e)
  {
    this.response.send("upload success");
  }
}
