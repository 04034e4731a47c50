/*
 * Grid adapter for the chapters of one book that DownloadManager2 knows about. The list starts
 * with the chapters the manager reports as downloaded. Any saved chapter ids not already in the
 * list are then put at its front, described from the chapter array taken from
 * CartoonChapterLoader. getView marks each cell by whether the manager counts that chapter as
 * downloaded. reload repeats the same two-step build and redraws the grid.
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

import java.util.ArrayList;
import java.util.List;

public final class DownloadChapterAdapter
  extends BaseAdapter
{
  private String bookId;
  /**
   * Taken once in the constructor and never fetched again, not even by reload. When it is null,
   * saved ids are not added and cells are not bound.
   */
  private ChapterLink[] chapterLinks;
  private Context context;
  private List<DownloadChapter> items = new ArrayList<DownloadChapter>();
  /**
   * Holds the raw saved chapter ids from the last buildItems call and is replaced on each call.
   */
  private List<String> pendingIndexes = new ArrayList<String>();
  private String sourceName;
  
  public DownloadChapterAdapter(Context context, String bookId, String sourceName)
  {
    this.context = context;
    this.bookId = bookId;
    this.sourceName = sourceName;
    this.chapterLinks = CartoonChapterLoader.getInstance().getChapters();
    // The items must be filled before buildItems, because containsChapter checks against them.
    this.items.addAll(DownloadManager2.getInstance().getDownloadedChapters(bookId));
    buildItems();
  }
  
  // Puts chapters that are listed by index but not yet in the items at the front of the list,
  // once the loader has the chapters to describe them.
  private void buildItems()
  {
    DownloadManager2.getInstance();
    List<String> indexes = DownloadManager2.getSavedChapterIds(this.bookId);
    this.pendingIndexes.clear();
    this.pendingIndexes.addAll(indexes);
    int size = this.pendingIndexes.size();
    List<DownloadChapter> missing = new ArrayList<DownloadChapter>();
    for (int j = 0; j < size; j++)
    {
      // Each saved id must be a decimal number within the chapter array, or parseInt or the array
      // lookup throws.
      int order = Integer.parseInt(this.pendingIndexes.get(j));
      if (this.chapterLinks != null && !containsChapter(order))
      {
        ChapterLink link = this.chapterLinks[order];
        DownloadChapter info = new DownloadChapter();
        info.setSourceId(this.sourceName);
        info.setPageCount(link.getPartsize());
        link.getTotalpage();
        link.getTitle();
        info.setOrder(order);
        info.setEncrypted(link.isVip());
        info.setUrl(link.getLink());
        missing.add(info);
      }
    }
    // Example: items with orders 2 and 5 plus saved ids "1", "2" and "7" become 1, 7, 2, 5.
    // containsChapter looks only at items, so an id saved twice is added twice.
    if (missing.size() > 0)
      this.items.addAll(0, missing);
  }
  
  private boolean containsChapter(int order)
  {
    // Scans linearly by chapter order. An empty list returns false.
    int size = this.items.size();
    boolean found = false;
    for (int j = 0; ; j++)
    {
      if (j >= size)
        return found;
      if (((DownloadChapter)this.items.get(j)).getOrder() == order)
      {
        found = true;
        return found;
      }
    }
  }
  
  @Override
  public final int getCount()
  {
    return this.items.size();
  }
  
  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }
  
  @Override
  public final long getItemId(int position)
  {
    return position;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ViewHolder holder;
    // A recycled cell reuses the holder stored as its tag, so findViewById runs once per cell.
    if (convertView == null)
    {
      holder = new ViewHolder();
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
      holder = (ViewHolder)convertView.getTag();
    }
    // Without chapter links, the cell is returned as inflated or recycled, with no new content.
    if (this.chapterLinks != null)
    {
      DownloadChapter info = this.items.get(position);
      ChapterLink link = this.chapterLinks[info.getOrder()];
      holder.freeFlag.setVisibility(link.isVip() ? View.GONE : View.VISIBLE);
      holder.downloadingFlag.setVisibility(View.GONE);
      // Orders are zero-based and the label is one-based, so order 0 shows as 1.
      holder.titleText.setText("" + (info.getOrder() + 1) + "");
      DownloadManager2.getInstance();
      // A downloaded chapter gets the solid background with all flags hidden. Any other chapter
      // shows the downloading flag on the plain background.
      if (DownloadManager2.isChapterDownloaded(this.bookId, "" + info.getOrder()))
      {
        holder.downloadingFlag.setVisibility(View.GONE);
        holder.rootView.setBackgroundResource(R.drawable.cartoon_download_btn_bg_solid);
        holder.freeFlag.setVisibility(View.INVISIBLE);
        holder.pauseButton.setVisibility(View.INVISIBLE);
        holder.downloadingFlag.setVisibility(View.INVISIBLE);
      }
      else
      {
        holder.downloadingFlag.setVisibility(View.VISIBLE);
        holder.rootView.setBackgroundResource(R.drawable.cartoon_download_btn_bg);
      }
    }
    return holder.rootView;
  }
  
  public final void reload()
  {
    // Builds in the same order as the constructor: downloaded chapters first, then buildItems puts
    // the rest in front.
    List<DownloadChapter> chapters = DownloadManager2.getInstance().getDownloadedChapters(this.bookId);
    this.items.clear();
    this.items.addAll(chapters);
    buildItems();
    notifyDataSetChanged();
  }
  
  public static final class ViewHolder
  {
    public ImageView downloadingFlag;
    public ImageView freeFlag;
    public ImageView pauseButton;
    View rootView;
    public TextView titleText;
  }
}
