package com.sollalix.zhuishushenqi.huawei.ui;

import com.sollalix.zhuishushenqi.huawei.db.BookFile;
import com.sollalix.zhuishushenqi.huawei.model.TxtFileObject;

import java.io.File;
import java.util.Iterator;

import org.apache.http.NameValuePair;

final class FileDeleteHandler
  implements com.koushikdutta.async.http.server.q
{
  FileDeleteHandler(WifiActivity activity)
  {
  }

  @Override
  public final void a(com.koushikdutta.async.http.server.g request, com.koushikdutta.async.http.server.k response)
  {
    com.koushikdutta.async.http.a.j formBody = (com.koushikdutta.async.http.a.j)request.k_();
    String str = null;
    Iterator iterator = formBody.b().iterator();
    while (iterator.hasNext())
    {
      NameValuePair pair = (NameValuePair)iterator.next();
      if ("file_name".equals(pair.getName()))
        str = pair.getValue();
    }
    File file = com.arcsoft.hpay100.b.c.C(str);
    if (file != null)
    {
      TxtFileObject.remove(new BookFile(file));
      file.delete();
    }
    response.a("finish");
  }
}
