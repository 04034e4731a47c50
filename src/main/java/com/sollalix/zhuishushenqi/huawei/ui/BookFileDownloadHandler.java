/*
 * Answers an HTTP download request for one BookFile as an attachment. The file's name is passed to
 * an external lookup. A non-null File result is sent with a Content-Disposition of attachment. A
 * null result sends the text "error".
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import com.sollalix.zhuishushenqi.huawei.db.BookFile;

import java.io.File;

final class BookFileDownloadHandler
  implements com.koushikdutta.async.http.server.HttpServerRequestCallback
{
  private BookFile file;

  BookFileDownloadHandler(WifiActivity activity, BookFile file)
  {
    this.file = file;
  }

  @Override
  public final void onRequest(com.koushikdutta.async.http.server.AsyncHttpServerRequest request, com.koushikdutta.async.http.server.AsyncHttpServerResponse response)
  {
    File bookFile = com.arcsoft.hpay100.b.c.C(this.file.getName());
    if (bookFile != null)
    {
      response.getHeaders().getHeaders().set("Content-Disposition", "attachment");
      response.sendFile(bookFile);
      return;
    }
    response.send("error");
  }
}
