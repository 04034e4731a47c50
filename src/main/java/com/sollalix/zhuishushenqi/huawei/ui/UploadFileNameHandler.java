package com.sollalix.zhuishushenqi.huawei.ui;

import java.util.Iterator;

import org.apache.http.NameValuePair;

final class UploadFileNameHandler
  implements com.koushikdutta.async.http.server.q
{
  private String[] fileNameHolder;

  UploadFileNameHandler(WifiActivity activity, String[] fileNameHolder)
  {
    this.fileNameHolder = fileNameHolder;
  }

  @Override
  public final void a(com.koushikdutta.async.http.server.g request, com.koushikdutta.async.http.server.k response)
  {
    Iterator iterator = ((com.koushikdutta.async.http.a.j)request.k_()).b().iterator();
    while (iterator.hasNext())
    {
      NameValuePair pair = (NameValuePair)iterator.next();
      if ("filename".equals(pair.getName()))
        this.fileNameHolder[0] = pair.getValue();
    }
    response.a("finish");
  }
}
