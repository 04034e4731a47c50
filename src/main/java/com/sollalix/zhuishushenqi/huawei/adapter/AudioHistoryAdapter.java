/*
 * Lists audio history records as rows with "book:  chapter", a time and a close button. Each bind
 * attaches a HistoryDeleteClickListener carrying the record and its position. That listener
 * deletes the stored history and removes the entry from records, which is package-visible for
 * exactly that use.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.db.AudioReaderHistoryRecord;

import java.util.List;

public final class AudioHistoryAdapter extends BaseAdapter
{
  private Context context;
  /**
   * Must be non-null, because getCount and getView call it without a check.
   * HistoryDeleteClickListener removes entries from this list directly.
   */
  List<AudioReaderHistoryRecord> records;
  private LayoutInflater inflater;

  public AudioHistoryAdapter(Context paramContext, List<AudioReaderHistoryRecord> paramList)
  {
    this.context = paramContext;
    this.records = paramList;
    this.inflater = ((LayoutInflater)this.context.getSystemService("layout_inflater"));
  }

  @Override
  public final int getCount()
  {
    return this.records.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.records.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    HistoryViewHolder holder;
    if (convertView == null)
    {
      holder = new HistoryViewHolder();
      convertView = this.inflater.inflate(R.layout.audio_reader_history_item, null);
      holder.titleView = ((TextView)convertView.findViewById(R.id.tv_history_item_title));
      holder.dateView = ((TextView)convertView.findViewById(R.id.tv_history_item_date));
      holder.closeButton = ((ImageView)convertView.findViewById(R.id.img_history_item_close));
      convertView.setTag(holder);
    }
    else
    {
      holder = (HistoryViewHolder)convertView.getTag();
    }
    // A null chapter name leaves the title as "book:  " with nothing after it. A null last time
    // shows "00:00".
    AudioReaderHistoryRecord record = this.records.get(position);
    holder.titleView.setText(new StringBuilder().append(record.getBookName()).append(":  ")
        .append(record.getChapterName() == null ? "" : record.getChapterName()).toString());
    holder.dateView.setText(new StringBuilder("")
        .append(record.getLastTime() == null ? "00:00" : record.getLastTime()).toString());
    // A new listener is made on every bind, so a recycled row always deletes the record and
    // position it currently shows.
    holder.closeButton.setOnClickListener(new HistoryDeleteClickListener(this, record, position));
    return convertView;
  }

  public final class HistoryViewHolder
  {
    TextView titleView;
    TextView dateView;
    ImageView closeButton;
  }
}
