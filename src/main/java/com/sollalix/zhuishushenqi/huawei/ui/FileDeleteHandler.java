/*
 * Deletes a book file named in a URL-encoded POST body. The last file_name field wins. If none is
 * present, null is passed to the external lookup. When a File comes back, its BookFile wrapper is
 * removed from TxtFileObject before the file itself is deleted. The reply is "finish" whether or
 * not anything was deleted.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import com.sollalix.zhuishushenqi.huawei.db.BookFile;
import com.sollalix.zhuishushenqi.huawei.model.TxtFileObject;

import java.io.File;
import java.util.Iterator;

import org.apache.http.NameValuePair;

final class FileDeleteHandler
  implements com.koushikdutta.async.http.server.HttpServerRequestCallback
{
  FileDeleteHandler(WifiActivity activity)
  {
  }

  @Override
  public final void onRequest(com.koushikdutta.async.http.server.AsyncHttpServerRequest request, com.koushikdutta.async.http.server.AsyncHttpServerResponse response)
  {
    com.koushikdutta.async.http.body.UrlEncodedFormBody formBody = (com.koushikdutta.async.http.body.UrlEncodedFormBody)request.getBody();
    String str = null;
    Iterator iterator = formBody.get().iterator();
    while (iterator.hasNext())
    {
      NameValuePair pair = (NameValuePair)iterator.next();
      if ("file_name".equals(pair.getName()))
        str = pair.getValue();
    }
    File file = com.arcsoft.hpay100.b.c.C(str);
    if (file != null)
    {
      // The BookFile is built from the File before deletion, so it is removed while the path still
      // exists.
      TxtFileObject.remove(new BookFile(file));
      file.delete();
    }
    response.send("finish");
  }
}
