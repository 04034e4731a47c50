/*
 * Writes each chunk of an uploaded file part into the book directory under the name held in
 * names[0]. The chunk bytes are copied out before the name is checked. Names that are not plain
 * .txt file names are dropped chunk by chunk. On the first accepted chunk, started[0] is still
 * null, so any existing file is deleted first. Later chunks are written after it. Each chunk also
 * registers the file with TxtFileObject.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.db.BookFile;
import com.sollalix.zhuishushenqi.huawei.model.TxtFileObject;

import java.io.File;

final class UploadDataCallback
  implements com.koushikdutta.async.callback.DataCallback
{
  private UploadRequestCallback parent;

  UploadDataCallback(UploadRequestCallback parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onDataAvailable(com.koushikdutta.async.DataEmitter emitter, com.koushikdutta.async.ByteBufferList data)
  {
    byte[] bytes = new byte[data.remaining()];
    data.get(bytes);
    // The name comes from UploadFileNameHandler's earlier request. If that request never ran, the
    // name is null and every chunk is rejected.
    String str = parent.parent.names[0];
    // the shelf keeps TXT books only
    if (!isPlainFileName(str) || !str.toLowerCase().endsWith(".txt"))
    {
      data.recycle();
      return;
    }
    File file = new File(com.arcsoft.hpay100.b.c.D(AppConstants.bookDirectory), str);
    if (parent.started[0] == null)
    {
      WifiActivity.deleteExistingFile(parent.parent.activity, file);
      // Setting false (not null) marks the target as prepared, so later chunks of the same upload
      // append rather than delete.
      parent.started[0] = false;
    }
    WifiActivity.writeChunk(parent.parent.activity, file, bytes);
    TxtFileObject.add(new BookFile(file));
    parent.parent.offset = (data.remaining() + parent.parent.offset);
    data.recycle();
  }

  /**
   * Rejects anything that is not a bare file name. For example, "../a.txt" fails because
   * File.getName gives "a.txt", which differs from the input. "book.txt" passes.
   */
  private static boolean isPlainFileName(String name)
  {
    return name != null && !name.isEmpty() && !".".equals(name) && !"..".equals(name)
      && name.equals(new File(name).getName());
  }
}
