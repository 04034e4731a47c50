package com.sollalix.zhuishushenqi.huawei.ui;

import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.db.BookFile;
import com.sollalix.zhuishushenqi.huawei.model.TxtFileObject;

import java.io.File;

final class UploadDataCallback
  implements com.koushikdutta.async.a.b_2
{
  private UploadRequestCallback parent;

  UploadDataCallback(UploadRequestCallback parent)
  {
    this.parent = parent;
  }

  @Override
  public final void a(com.koushikdutta.async.p emitter, com.koushikdutta.async.n data)
  {
    byte[] bytes = new byte[data.c()];
    data.a(bytes);
    String str = parent.parent.names[0];
    if (!isPlainFileName(str))
    {
      data.j();
      return;
    }
    File file = new File(com.arcsoft.hpay100.b.c.D(AppConstants.bookDirectory), str);
    if (parent.started[0] == null)
    {
      WifiActivity.deleteExistingFile(parent.parent.activity, file);
      parent.started[0] = false;
    }
    WifiActivity.writeChunk(parent.parent.activity, file, bytes);
    TxtFileObject.add(new BookFile(file));
    parent.parent.offset = (data.c() + parent.parent.offset);
    data.j();
  }

  private static boolean isPlainFileName(String name)
  {
    return name != null && !name.isEmpty() && !".".equals(name) && !"..".equals(name)
      && name.equals(new File(name).getName());
  }
}
