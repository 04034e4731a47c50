/*
 * Click handler for a chapter cell in TocChapterAdapter that toggles that chapter in
 * DownloadManager2's pending list for the book. A pending chapter is removed, and any other
 * chapter that is not yet downloaded is described as a DownloadChapter and added. The adapter's
 * page total and cells are then refreshed.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.ChapterLink;

final class ChapterClickListener
  implements View.OnClickListener
{
  private TocChapterAdapter adapter;
  private int position;
  
  ChapterClickListener(TocChapterAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }
  
  @Override
  public final void onClick(View view)
  {
    // The holder is the tag set in TocChapterAdapter.getView. When chapter links exist, that
    // method sets holder.position and this listener's position from the same index.
    TocChapterAdapter.TocViewHolder holder = (TocChapterAdapter.TocViewHolder)view.getTag();
    DownloadManager2.getInstance();
    // Clicks on downloaded chapters do nothing. The downloaded check takes the index as a string.
    if (!DownloadManager2.isChapterDownloaded(this.adapter.bookId, "" + holder.position))
    {
      if (DownloadManager2.getInstance().isChapterPending(this.adapter.bookId, this.position))
      {
        DownloadManager2.getInstance().removePendingChapter(this.adapter.bookId, holder.position);
      }
      else
      {
        ChapterLink link = this.adapter.chapterLinks[holder.position];
        DownloadChapter info = new DownloadChapter();
        info.setOrder(holder.position);
        info.setUrl(link.getLink());
        info.setPageCount(link.getPartsize());
        link.getTotalpage();
        link.getTitle();
        // The adapter's book name becomes the source id of the queued chapter.
        info.setSourceId(this.adapter.bookName);
        info.setEncrypted(link.isVip());
        DownloadManager2.getInstance().addPendingChapter(this.adapter.bookId, info);
      }
      // This runs after both adding and removing, so the reported total follows the new pending
      // list.
      TocChapterAdapter.updateTotalCount(this.adapter);
      this.adapter.notifyDataSetChanged();
    }
  }
}
