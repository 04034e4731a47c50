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
    TocChapterAdapter.TocViewHolder holder = (TocChapterAdapter.TocViewHolder)view.getTag();
    CartoonDownloadManager.getInstance();
    if (!CartoonDownloadManager.isChapterDownloaded(this.adapter.bookId, "" + holder.position))
    {
      if (CartoonDownloadManager.getInstance().isChapterPending(this.adapter.bookId, this.position))
      {
        CartoonDownloadManager.getInstance().removePendingChapter(this.adapter.bookId, holder.position);
      }
      else
      {
        ChapterLink link = this.adapter.chapterLinks[holder.position];
        ChapterInfo info = new ChapterInfo();
        info.setOrder(holder.position);
        info.setUrl(link.getLink());
        info.setPageCount(link.getPartsize());
        link.getTotalpage();
        link.getTitle();
        info.setSourceId(this.adapter.bookName);
        info.setEncrypted(link.isVip());
        CartoonDownloadManager.getInstance().addPendingChapter(this.adapter.bookId, info);
      }
      TocChapterAdapter.updateTotalCount(this.adapter);
      this.adapter.notifyDataSetChanged();
    }
  }
}
