/*
 * Fetches one page of the paged chapter list on its own thread for
 * TocLoader.fetchPagesConcurrently and stores the converted links in that page's slot of the
 * shared array. The request uses the owner's sourceUrl and the chapter total passed in as
 * pageCount. Titles are HTML-decoded with Html.fromHtml, and each link is the row's serial id as
 * text. On failure the slot stays null, and the merger skips it.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.text.Html;

import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.ChapterLink;
import com.sollalix.zhuishushenqi.huawei.model.mixtoc.SsTocRoot;
import com.sollalix.zhuishushenqi.huawei.model.mixtoc.SsTocRow;

import java.io.IOException;

final class TocPageTask implements Runnable {
  private TocLoader owner;
  private int pageIndex;
  private int pageCount;
  private ChapterLink[][] linksByPage;

  TocPageTask(TocLoader toc, int pageIndex, int pageCount, ChapterLink[][] chapterlinks) {
    this.owner = toc;
    this.pageIndex = pageIndex;
    this.pageCount = pageCount;
    this.linksByPage = chapterlinks;
  }

  @Override
  public final void run() {
    SsTocRoot ssTocRoot = null;
    try
    {
      // Only IOException is caught; a null root or null rows also leave the slot untouched.
      ssTocRoot = ApiClient.getApiService().getSsTocRoot(this.pageIndex, pageCount, this.owner.sourceUrl);
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    if ((ssTocRoot != null) && (ssTocRoot.getRows() != null))
    {
      SsTocRow[] rows = ssTocRoot.getRows();
      ChapterLink[] chapterLinks = new ChapterLink[rows.length];
      for (int i = 0; i < rows.length; i++)
      {
        SsTocRow row = rows[i];
        ChapterLink chapterLink = new ChapterLink();
        chapterLink.setTitle(String.valueOf(Html.fromHtml(row.getSerialname())));
        chapterLink.setLink(String.valueOf(row.getSerialid()));
        chapterLinks[i] = chapterLink;
      }
      // Pages are numbered from 1
      linksByPage[(this.pageIndex - 1)] = chapterLinks;
    }
  }
}
