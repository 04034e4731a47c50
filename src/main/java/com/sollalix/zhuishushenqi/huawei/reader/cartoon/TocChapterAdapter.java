/*
 * Grid adapter over every chapter in the array taken from CartoonChapterLoader, labelled by
 * one-based number. Each cell gets one of three backgrounds: solid when DownloadManager2 reports
 * the chapter downloaded, red when it is pending, plain otherwise. Each cell's
 * ChapterClickListener adds the chapter to or removes it from the pending list and then calls
 * updateTotalCount. updateTotalCount sums the pending chapters' page counts and reports the total
 * to countListener.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.ChapterLink;

public final class TocChapterAdapter
  extends BaseAdapter
{
  /**
   * Must be set before any cell is tapped, because updateTotalCount calls it without a null check.
   */
  public TotalCountListener countListener;
  private Context context;
  /**
   * bookId, bookName and chapterLinks are package-visible so that ChapterClickListener can read
   * them.
   */
  String bookId;
  String bookName;
  ChapterLink[] chapterLinks;
  
  // Sums the page counts of the pending chapters and reports the total.
  static void updateTotalCount(TocChapterAdapter adapter)
  {
    int total = 0;
    for (DownloadChapter info : DownloadManager2.getInstance().getPendingChapters(adapter.bookId))
    {
      // Example: pending chapters of 12 and 8 pages report 20. An empty pending list reports 0.
      total = info.getPageCount() + total;
    }
    adapter.countListener.onTotalCounted(total);
  }
  
  public TocChapterAdapter(Context context, String bookId, String bookName)
  {
    this.context = context;
    this.bookName = bookName;
    this.bookId = bookId;
    this.chapterLinks = CartoonChapterLoader.getInstance().getChapters();
  }
  
  @Override
  public final int getCount()
  {
    // A null chapter array gives an empty grid.
    return this.chapterLinks == null ? 0 : this.chapterLinks.length;
  }
  
  @Override
  public final Object getItem(int position)
  {
    return this.chapterLinks[position];
  }
  
  @Override
  public final long getItemId(int position)
  {
    return position;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    TocViewHolder holder;
    if (convertView == null)
    {
      holder = new TocViewHolder();
      View itemView = LayoutInflater.from(this.context).inflate(R.layout.cartoon_download_item, null);
      holder.rootView = itemView;
      holder.freeFlag = (ImageView)itemView.findViewById(R.id.download_free_flag);
      holder.downloadingFlag = (ImageView)itemView.findViewById(R.id.downloading_flag);
      holder.pauseButton = (ImageView)itemView.findViewById(R.id.pause_btn);
      holder.titleText = (TextView)itemView.findViewById(R.id.tv_gridView_item);
      itemView.setTag(holder);
    }
    else
    {
      holder = (TocViewHolder)convertView.getTag();
    }
    if (this.chapterLinks != null)
    {
      ChapterLink link = this.chapterLinks[position];
      holder.freeFlag.setVisibility(link.isVip() ? View.GONE : View.VISIBLE);
      holder.downloadingFlag.setVisibility(View.GONE);
      holder.titleText.setText("" + (position + 1) + "");
      // ChapterClickListener reads this back from the tag to choose the chapter.
      holder.position = position;
      DownloadManager2.getInstance();
      // The downloaded check runs before the pending one, so a chapter in both states shows as
      // downloaded.
      if (DownloadManager2.isChapterDownloaded(this.bookId, "" + position))
      {
        holder.downloadingFlag.setVisibility(View.GONE);
        holder.rootView.setBackgroundResource(R.drawable.cartoon_download_btn_bg_solid);
        holder.freeFlag.setVisibility(View.INVISIBLE);
        holder.pauseButton.setVisibility(View.INVISIBLE);
        holder.downloadingFlag.setVisibility(View.INVISIBLE);
      }
      else if (DownloadManager2.getInstance().isChapterPending(this.bookId, position))
      {
        holder.rootView.setBackgroundResource(R.drawable.cartoon_download_btn_bg_red);
      }
      else
      {
        holder.rootView.setBackgroundResource(R.drawable.cartoon_download_btn_bg);
      }
    }
    // A new listener is attached on every bind, so a recycled cell carries its current position.
    holder.rootView.setOnClickListener(new ChapterClickListener(this, position));
    return holder.rootView;
  }
  
  public static abstract interface TotalCountListener
  {
    public abstract void onTotalCounted(int count);
  }
  
  public static final class TocViewHolder
  {
    public ImageView downloadingFlag;
    public ImageView freeFlag;
    public int position;
    public ImageView pauseButton;
    View rootView;
    public TextView titleText;
  }
}
