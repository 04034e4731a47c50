/*
 * Represents one page of a chapter as an index into an array of character offsets into the chapter
 * body. A page's text runs from offsets[index] to offsets[index+1], or to the end of the body for
 * the last page. Pages created by moving within a chapter share their offsets array, while
 * stepping before the first or after the last page asks the PageLoader for the neighbouring
 * chapter. Results come back through a ChapterCallback, with null when there is no page. Offsets
 * come from PageLoader.paginate, applied to given text or to the chapter content decrypted with
 * its key.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.content.Context;

import com.sollalix.zhuishushenqi.huawei.util.CipherUtil;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.LinkedList;
import java.util.Locale;

public final class ChapterPage
{
  private final PageLoader pager;
  private final ReaderChapter chapter;
  /**
   * This is the zero-based page number within the chapter. getText and getLinesAndProgress clamp
   * it to the last page.
   */
  private int index;
  /**
   * This is the offset where the page starts, cached from offsets[index] and refreshed by the text
   * methods.
   */
  private int start;
  private int[] offsets;
  /**
   * It is set only by createPage, so pages built with the constructor keep 0.
   */
  private int sourceIndex;

  /**
   * Builds a page with the single offset 0, so the whole body counts as one page until
   * applyOffsets or decodeOffsets replaces the offsets.
   */
  public static ChapterPage createPage(PageLoader pager, ReaderChapter chapter, int sourceIndex)
  {
    ChapterPage page = new ChapterPage(pager, chapter, new int[] { 0 }, 0);
    page.sourceIndex = sourceIndex;
    return page;
  }

  public ChapterPage(PageLoader pager, ReaderChapter chapter, int[] offsets, int index) {
    this.pager = pager;
    this.chapter = chapter;
    this.offsets = offsets;
    this.index = index;
    // An index outside the array, or a null array, leaves start at 0 instead of throwing.
    try
    {
      this.start = offsets[index];
    }
    catch (Exception localException)
    {
    }
  }

  public final ReaderChapter getChapter()
  {
    return this.chapter;
  }

  public final int getCurrentOffset()
  {
    // This method does not clamp, so index must lie within offsets.
    return this.offsets[this.index];
  }

  public final String getText()
  {
    String body = this.chapter.getBody(this);
    String str = "";

    // A missing body yields an empty string.
    if (body == null) {
      return str;
    }
    // An index past the end is clamped and kept, so the page moves to the last page.
    if (this.index > this.offsets.length - 1) {
      this.index = (this.offsets.length - 1);
    }
    this.start = this.offsets[this.index];
    try
    {
      // With offsets {0, 500, 1000}, index 1 returns characters 500 to 999 and index 2 returns
      // from 1000 to the end.
      if (this.index + 1 < this.offsets.length)
        return body.substring(this.start, this.offsets[(this.index + 1)]);
      str = body.substring(this.start);
    }
    catch (Exception localException) {
      // A substring out of range is printed, and the empty string is returned.
      localException.printStackTrace();
    }return str;
  }

  // Returns the page's lines and the progress percentages of the following page starts within the last line.
  public final Object[] getLinesAndProgress()
  {
    Object arrayOfObject[] = (Object[])null;
    String body = this.chapter.getBody(this);
    if (body == null) {
      // A null body returns null rather than an array.
      return arrayOfObject;
    }
    if (this.index > this.offsets.length - 1) {
      this.index = (this.offsets.length - 1);
    }
    this.start = this.offsets[this.index];
    // If an exception occurs below, both elements stay null inside a non-null array.
    arrayOfObject = new Object[2];

    String str1 = "";
    String str2 = "";
    try
    {
      if (this.index + 1 < this.offsets.length) {
        str1 = body.substring(this.start, this.offsets[(this.index + 1)]);
        str2 = body.substring(this.offsets[(this.index + 1)]);
        // Only the next page's text up to its first newline is kept. This is the rest of the line
        // that the page break cut.
        int n = str2.indexOf("\n");
        if (n != -1)
          str2 = str2.substring(0, n);
        // A continuation starting with two ideographic spaces is dropped, so nothing is joined.
        if (str2.startsWith("\u3000\u3000"))
          str2 = "";
      }
      else {
        str1 = body.substring(this.start);
      }
      String[] arrayOfString = str1.split("\n");
      // i is the length of the page's last line and j is the length of the continuation appended
      // to it.
      int i = arrayOfString[(arrayOfString.length - 1)].length();
      int j = str2.length();
      arrayOfString[(-1 + arrayOfString.length)] = (arrayOfString[(-1 + arrayOfString.length)] + str2);
      LinkedList localLinkedList = new LinkedList();
      int k = 0;
      do {
        // Formatting to two decimals with Locale.US keeps a dot separator that parseFloat can
        // read. For example, a 20-character last line and a 10-character continuation give 20/30,
        // then "0.67", then 67. On the last page j is 0, giving 100.
        localLinkedList.add(Integer.valueOf((int)(100.0F * Float.parseFloat(String.format(Locale.US, "%.2f", new Object[] { Float.valueOf((i + (float)(this.offsets[(this.index + k)] - this.start)) / (i + j)) })))));
        k++;
      }
      while ((k + this.index != this.offsets.length) && (this.offsets[(k + this.index)] - this.start < j));
      arrayOfObject[0] = arrayOfString;
      arrayOfObject[1] = localLinkedList;
    }
    catch (Exception localException) {
      localException.printStackTrace();
    }
    return arrayOfObject;
  }

  public final String getLocalizedText(Context paramContext)
  {
    return UserSession.localizeText(paramContext, getText());
  }

  public final boolean hasNextPage() {
    // The last page still has a successor when the chapter has a next one.
    return (!(isLastInChapter())) || (this.chapter.hasNext());
  }

  public final boolean hasPreviousPage() {
    return (this.index > 0) || (this.chapter.hasPrevious());
  }

  /**
   * Within the chapter this yields a new page at index+1. On the last page it asks the pager for
   * chapter index+1.
   */
  public final void nextPage(ChapterCallback<ChapterPage> callback)
  {
    if (hasNextPage()) {
      if (isLastInChapter())
        this.pager.loadNextChapter(1 + this.chapter.getIndex(), callback, false);
      else
        callback.onResult(new ChapterPage(this.pager, this.chapter, this.offsets, 1 + this.index));
    }
    else
      callback.onResult(null);
  }

  /**
   * Delivers up to preloadCount following pages, one callback each. Indexes past the last page
   * give no callback, and every iteration calls back with null when there is no next page. With 3
   * offsets, index 1 and preloadCount 2, only page 2 is delivered.
   */
  public final void loadNextPages(ChapterCallback<ChapterPage> callback, int preloadCount)
  {
    for (int i = 1; ; i++) {
      if (i > preloadCount)
        return;
      if (!(hasNextPage())) {
        callback.onResult(null);
      } else if (i + this.index < this.offsets.length) {
        callback.onResult(new ChapterPage(this.pager, this.chapter, this.offsets, i + this.index));
      }
    }
  }
  /**
   * i counts down from -1 and the loop ends once i < preloadCount, so only a negative count
   * delivers pages. For example, -2 yields index-1 and index-2 when those are 0 or more.
   */
  public final void loadPreviousPages(ChapterCallback<ChapterPage> callback, int preloadCount) {
    for (int i = -1; ; i--) {
      if (i < preloadCount)
        return;
      if (!(hasPreviousPage())) {
        callback.onResult(null);
      } else if (i + this.index >= 0)
        callback.onResult(new ChapterPage(this.pager, this.chapter, this.offsets, i + this.index));
    }
  }

  public final void previousPage(ChapterCallback<ChapterPage> callback)
  {
    // A page above 0 steps back within the chapter. Page 0 asks the pager for chapter index-1.
    if (hasPreviousPage()) {
      if (this.index > 0)
        callback.onResult(new ChapterPage(this.pager, this.chapter, this.offsets, this.index - 1));
      else
        this.pager.loadPreviousChapter(this.chapter.getIndex() - 1, callback, false);
    }
    else
      callback.onResult(null);
  }

  /**
   * Offsets are replaced only when paginate returns non-null and offsets already exist. start then
   * resets to the first offset, while index is left unchanged.
   */
  public final void applyOffsets(String localizedText)
  {
    if ((this.pager.paginate(localizedText) != null) && (this.offsets != null))
    {
      this.offsets = this.pager.paginate(localizedText);

      if ((this.offsets != null) && (this.offsets.length > 0))
        try
        {
          this.start = this.offsets[0];
        } catch (Exception localException) {
        }
    }
  }

  public final void decodeOffsets()
  {
    // A null decryption leaves offsets and start untouched.
    String str = CipherUtil.decrypt(this.chapter.getKey(), this.chapter.getContent());
    if (str != null) {
      this.offsets = this.pager.paginate(str);
      if ((this.offsets != null) && (this.offsets.length > 0))
        try
        {
          this.start = this.offsets[0];
        }
        catch (Exception localException)
        {
        }
    }
  }

  public final boolean isFirstInChapter()
  {
    return this.index == 0;
  }

  public final boolean isLastInChapter()
  {
    boolean last = false;
    try
    {
      // Any index at or past the last offset counts as last. Null offsets give false.
      if ((this.offsets != null) && (this.offsets.length >= 0) && (this.index + 1 >= this.offsets.length))
        last = true;
    }
    catch (Exception localException) {
      localException.printStackTrace();
    }
    return last;
  }

  public final String getTitle()
  {
    return this.chapter.getTitle();
  }

  public final String getChapterId()
  {
    return this.chapter.getId();
  }

  public final int getPosition()
  {
    return this.index;
  }

  /**
   * Returns the page to the chapter's first page.
   */
  public final void resetPosition(int i)
  {
    this.index = 0;
  }

  public final int getPageCount() {
    // Null offsets count as zero pages.
    return this.offsets != null ? this.offsets.length : 0;
  }

  public final int getChapterIndex()
  {
    return this.chapter.getIndex();
  }

  public final int getStart()
  {
    return this.start;
  }

  public final int getSourceIndex() {
    return this.sourceIndex;
  }

  public final int getChapterStatus()
  {
    return this.chapter.getStatus();
  }

  public final boolean isChapterReady()
  {
    // Only status 1 counts as ready.
    return this.chapter.getStatus() == 1;
  }

  public final PageLoader getPager()
  {
    return this.pager;
  }
}
