package com.sollalix.zhuishushenqi.huawei.ui;

import com.sollalix.zhuishushenqi.huawei.db.BookFile;

import java.io.File;

final class BookFileDownloadHandler
  implements com.koushikdutta.async.http.server.q
{
  private BookFile file;

  BookFileDownloadHandler(WifiActivity activity, BookFile file)
  {
    this.file = file;
  }

  @Override
  public final void a(com.koushikdutta.async.http.server.g request, com.koushikdutta.async.http.server.k response)
  {
    File bookFile = com.arcsoft.hpay100.b.c.C(this.file.getName());
    if (bookFile != null)
    {
      response.c().a().a("Content-Disposition", "attachment");
      response.a(bookFile);
      return;
    }
    response.a("error");
  }
}
