/*
 * Stores the filename field of a URL-encoded POST into the shared one-element holder (the last
 * value wins) and replies "finish". The upload handler later reads this holder, so this request
 * must come before the upload.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import java.util.Iterator;

import org.apache.http.NameValuePair;

/**
 * Slot 0 is shared with UploadHandler.names, which is how the name reaches the data writer.
 */
final class UploadFileNameHandler
  implements com.koushikdutta.async.http.server.HttpServerRequestCallback
{
  private String[] fileNameHolder;

  UploadFileNameHandler(WifiActivity activity, String[] fileNameHolder)
  {
    this.fileNameHolder = fileNameHolder;
  }

  @Override
  public final void onRequest(com.koushikdutta.async.http.server.AsyncHttpServerRequest request, com.koushikdutta.async.http.server.AsyncHttpServerResponse response)
  {
    Iterator iterator = ((com.koushikdutta.async.http.body.UrlEncodedFormBody)request.getBody()).get().iterator();
    while (iterator.hasNext())
    {
      NameValuePair pair = (NameValuePair)iterator.next();
      if ("filename".equals(pair.getName()))
        this.fileNameHolder[0] = pair.getValue();
    }
    response.send("finish");
  }
}
