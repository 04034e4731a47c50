/*
 * Identifies an entry by book id and host string. Equality and hashing look only at those two
 * strings, while ordering looks only at a creation time that the constructor stamps from the
 * current clock. Hashed collections therefore merge entries with the same book and host, and
 * sorted ones order them oldest first.
 */
package com.sollalix.zhuishushenqi.huawei.model;

import java.util.Calendar;

public class ReaderChapterIdentifier
  implements Comparable<ReaderChapterIdentifier>
{
  private String bookId;
  private long createTime;
  private String tocHost;

  public ReaderChapterIdentifier(String bookId, String tocHost)
  {
    this.bookId = bookId;
    this.tocHost = tocHost;
    // Records construction time in milliseconds; compareTo depends on this value alone.
    this.createTime = Calendar.getInstance().getTimeInMillis();
  }

  public String getBookId()
  {
    return this.bookId;
  }

  public void setBookId(String bookId)
  {
    this.bookId = bookId;
  }

  public String getTocHost()
  {
    return this.tocHost;
  }

  public void setTocHost(String tocHost)
  {
    this.tocHost = tocHost;
  }

  public int hashCode()
  {
    // The bookId hash is used only when both strings are set. Otherwise it falls back to the
    // identity hash, so two objects with a null field hash differently even if they hold the same
    // values.
    if ((this.bookId != null) && (this.tocHost != null))
      return this.bookId.hashCode();
    return super.hashCode();
  }

  /**
   * Any failure lands in the catch and yields false after printing the stack trace. This includes
   * a non-matching type, a null argument, or a null bookId or tocHost on the other object.
   */
  public boolean equals(Object object)
  {
    boolean equal = false;
    try
    {
      ReaderChapterIdentifier identifier = (ReaderChapterIdentifier)object;
      if (identifier.bookId.equals(this.bookId))
        if (identifier.tocHost.equals(this.tocHost))
        {
          equal = true;
        }
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    return equal;
  }

  public int compareTo(ReaderChapterIdentifier identifier)
  {
    // A null argument makes this object sort after it.
    if (identifier == null)
      return 1;
    long other = identifier.getCreateTime();
    // Compares createTime values directly instead of subtracting them, so large gaps cannot
    // overflow. For example, 100 against 200 gives -1, and equal times give 0.
    return this.createTime < other ? -1 : (this.createTime == other ? 0 : 1);
  }

  public long getCreateTime()
  {
    return this.createTime;
  }

  public void setCreateTime(long createTime)
  {
    this.createTime = createTime;
  }
}
