/*
 * Reports a book click to the server once per day until a report succeeds, keeping a local
 * BookClickRecord of whether today's report went through. sendClickRecord deletes stored rows
 * dated before today, looks up today's row, and starts RecordSendTask only when no such row exists
 * or its send flag is false. The task posts date, user id and book id, then in onPostExecute
 * updates the found row or creates a new one with the outcome. The book and today fields link the
 * two steps, so one recorder should handle one send at a time.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import android.content.Context;
import android.support.design.widget.TabLayout;

import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.db.BookClickRecord;
import com.sollalix.zhuishushenqi.huawei.model.ResultStatus;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class BookClickRecorder
{
  private BookClickRecord book;
  private String bookId;
  private Context context;
  private String today;

  public BookClickRecorder(Context paramContext, String paramString)
  {
    this.context = paramContext;
    this.bookId = paramString;
  }

  public BookClickRecorder()
  {
  }

  public final void sendClickRecord()
  {
    // Kept in a field because onPostExecute later needs the same date to create the record.
    this.today = TimeUtil.formatDate(new Date());
    String str = UserSession.getUserId();
    List records = BookClickRecord.getBookClickRecords(this.bookId);
    if ((records != null) && (records.size() > 0))
    {
      Iterator iterator = records.iterator();
      while (iterator.hasNext())
      {
        // The delete is keyed by bookId alone and runs once for every earlier-dated row found.
        BookClickRecord record = (BookClickRecord)iterator.next();
        // Records from an earlier day are dropped
        if (com.arcsoft.hpay100.b.c.a(this.today, 0) > com.arcsoft.hpay100.b.c.a(record.today_time, 0))
          BookClickRecord.deleteByBookId(this.bookId);
      }
    }
    // A missing or empty list here counts as not yet sent.
    List todayRecords = BookClickRecord.getBookClickRecords(this.bookId, this.today);
    boolean sent;
    if ((todayRecords != null) && (todayRecords.size() > 0))
    {
      BookClickRecord todayRecord = (BookClickRecord)todayRecords.get(0);
      // Remembered so onPostExecute updates this row instead of creating a second one for today.
      this.book = todayRecord;
      sent = todayRecord.isSendStatus();
    }
    else
    {
      sent = false;
    }
    // Argument order is date, user id, book id; doInBackground reads them by index 0, 1, 2.
    if (!sent)
      new RecordSendTask(this.context).start(new String[] { this.today, str, this.bookId });
  }

  /**
   * An inner class, so it can read and update the enclosing recorder's book, bookId and today
   * after the request.
   */
  final class RecordSendTask extends BaseAsyncTask
  {
    protected final Object doInBackground(Object[] params)
    {
      String[] arrayOfString = (String[])params;
      ResultStatus status = null;
      try
      {
        ApiClient.getInstance();
        // Any exception leaves status null, which onPostExecute treats as a failure.
        status = ApiClient.getApi().postBookClick(arrayOfString[0], arrayOfString[1], arrayOfString[2]);
        return status;
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      return status;
    }

    public RecordSendTask(Context paramContext)
    {
      super(paramContext);
    }

    protected final void onPostExecute(Object result)
    {
      ResultStatus status = (ResultStatus)result;
      super.onPostExecute(status);
      // Both branches persist a row for today and differ only in the flag, so a failed send is
      // retried on the next sendClickRecord because sent then reads false.
      if ((status != null) && (status.isOk()))
      {
        if (BookClickRecorder.this.book != null)
        {
          BookClickRecorder.this.book.setSendStatus(true);
          BookClickRecorder.this.book.save();
        }
        else
        {
          BookClickRecord.create(BookClickRecorder.this.bookId, BookClickRecorder.this.today, true);
        }
        return;
      }
      if (BookClickRecorder.this.book != null)
      {
        BookClickRecorder.this.book.setSendStatus(false);
        BookClickRecorder.this.book.save();
        return;
      }
      BookClickRecord.create(BookClickRecorder.this.bookId, BookClickRecorder.this.today, false);
    }
  }
}
