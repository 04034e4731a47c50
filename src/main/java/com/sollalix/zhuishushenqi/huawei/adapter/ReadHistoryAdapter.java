/*
 * Shows reading-history entries as rows with cover, book name, author, last chapter read and last
 * read date. getView inflates readhistory_info_content only for a new row and stores a ViewHolder
 * in its tag. It then copies the entry's fields into the cached views. The holder field is scratch
 * state reused across calls, not kept per row.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.db.ReadHistory.ReadHistoryInfo;
import com.sollalix.zhuishushenqi.huawei.widget.CoverView;

import java.util.ArrayList;

public final class ReadHistoryAdapter extends BaseAdapter
{
  private Context context;
  /**
   * Held by reference and read on every call, so it must not be null.
   */
  private ArrayList<ReadHistoryInfo> items;
  /**
   * Reassigned on each getView call to the current row's holder. It carries no meaning between
   * calls.
   */
  private ViewHolder holder;

  public ReadHistoryAdapter(Context context, ArrayList<ReadHistoryInfo> items)
  {
    this.context = context;
    this.items = items;
  }

  public final int getCount() {
    return this.items.size();
  }

  public final Object getItem(int position) {
    return this.items.get(position);
  }

  public final long getItemId(int position) {
    return 0L;
  }

  public final View getView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = View.inflate(this.context, R.layout.readhistory_info_content, null);
      this.holder = new ViewHolder();
      this.holder.coverView = ((CoverView)convertView.findViewById(R.id.read_history_cover));
      this.holder.bookNameView = ((TextView)convertView.findViewById(R.id.read_history_bookName));
      this.holder.authorNameView = ((TextView)convertView.findViewById(R.id.read_history_authorName));
      this.holder.lastChapterView = ((TextView)convertView.findViewById(R.id.read_history_lastChapter));
      this.holder.lastDateView = ((TextView)convertView.findViewById(R.id.read_history_lastDate));
      convertView.setTag(this.holder);
    } else {
      this.holder = ((ViewHolder)convertView.getTag());
    }
    // Each field is read from the entry at this position. The cover loader receives the stored URL
    // with no placeholder drawable.
    this.holder.coverView.setImageUrl(this.items.get(position).getBook_Cover_Url());
    this.holder.bookNameView.setText(this.items.get(position).getBook_Name());
    this.holder.authorNameView.setText(this.items.get(position).getAuthor_Name());
    this.holder.lastChapterView.setText("上次阅读到: " + this.items.get(position).getLast_ChapterTitle());
    this.holder.lastDateView.setText(this.items.get(position).getLast_Date());
    return convertView;
  }

  final class ViewHolder
  {
    CoverView coverView;
    TextView bookNameView;
    TextView authorNameView;
    TextView lastChapterView;
    TextView lastDateView;

    ViewHolder()
    {
    }
  }
}
