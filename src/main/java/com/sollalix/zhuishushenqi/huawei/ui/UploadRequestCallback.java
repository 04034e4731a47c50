package com.sollalix.zhuishushenqi.huawei.ui;

/**
 * Multipart callback for one upload request. Only file parts get an UploadDataCallback, so form
 * fields in the same body are not written. started is the per-request flag created by
 * UploadHandler and read by the data callback.
 */
final class UploadRequestCallback
  implements com.koushikdutta.async.http.body.MultipartFormDataBody.MultipartCallback
{
  final UploadHandler parent;
  private com.koushikdutta.async.http.body.MultipartFormDataBody body;
  // first element stays null until the target file has been prepared
  final Boolean[] started;

  UploadRequestCallback(UploadHandler parent, com.koushikdutta.async.http.body.MultipartFormDataBody body, Boolean[] started)
  {
    this.parent = parent;
    this.body = body;
    this.started = started;
  }

  @Override
  public final void onPart(com.koushikdutta.async.http.body.Part part)
  {
    if (part.isFile())
      this.body.setDataCallback(new UploadDataCallback(this));
  }
}
