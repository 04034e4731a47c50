/*
 * Holds a remote bookshelf snapshot: an ok flag, lists of book ids and feeding ids, three Book
 * arrays and a sync flag, plus the two inner classes Book and ReadRecord that describe each entry.
 * A Book can hold a ReadRecord, so a book and its reading position arrive together.
 * getTotalBookCounts combines two of the arrays into one count. The class extends TokenCode and
 * inherits whatever that class holds.
 */
package com.sollalix.zhuishushenqi.huawei.model;

import java.util.Date;
import java.util.List;

public class RemoteBookShelf extends TokenCode
{
  /**
   * The id lists are kept apart from the Book arrays, and nothing here checks that they agree with
   * them.
   */
  private List<String> allBookIds;
  private List<String> allFeedingIds;
  /**
   * bookshelf, books and feedingBooks are separate arrays. Only bookshelf and feedingBooks count
   * toward getTotalBookCounts, and bookshelf is reached through getBookShelfs and setBookShelfs.
   */
  private Book[] bookshelf;
  private Book[] books;
  private Book[] feedingBooks;
  /**
   * Starts as true on every new instance, so an object counts as needing a sync until
   * setNeedSync(false) is called.
   */
  private boolean mNeedSync = true;
  private boolean ok;

  public boolean isOk()
  {
    return this.ok;
  }

  public void setOk(boolean ok)
  {
    this.ok = ok;
  }

  public List<String> getAllFeedingIds()
  {
    return this.allFeedingIds;
  }

  public void setAllFeedingIds(List<String> allFeedingIds)
  {
    this.allFeedingIds = allFeedingIds;
  }

  public List<String> getAllBookIds()
  {
    return this.allBookIds;
  }

  public void setAllBookIds(List<String> allBookIds)
  {
    this.allBookIds = allBookIds;
  }

  public void setBooks(Book[] books)
  {
    this.books = books;
  }

  public Book[] getBooks()
  {
    return this.books;
  }

  /**
   * Returns the bookshelf field, not books; the accessor name differs from the field name.
   */
  public Book[] getBookShelfs()
  {
    return this.bookshelf;
  }

  /**
   * Adds the lengths of bookshelf and feedingBooks, counting a null array as zero. For example, a
   * bookshelf of 3 with null feedingBooks gives 3, and 3 plus 2 gives 5. The books array is never
   * counted.
   */
  public int getTotalBookCounts()
  {
    int bookshelfCount = 0;
    if (this.bookshelf != null)
      bookshelfCount = this.bookshelf.length;
    int feedingCount = 0;
    if (this.feedingBooks != null)
      feedingCount = this.feedingBooks.length;
    return bookshelfCount + feedingCount;
  }

  public void setBookShelfs(Book[] bookshelf)
  {
    this.bookshelf = bookshelf;
  }

  public Book[] getFeedingBooks()
  {
    return this.feedingBooks;
  }

  public void setFeedingBooks(Book[] feedingBooks)
  {
    this.feedingBooks = feedingBooks;
  }

  public boolean isNeedSync()
  {
    return this.mNeedSync;
  }

  public void setNeedSync(boolean needSync)
  {
    this.mNeedSync = needSync;
  }

  /**
   * A non-static inner class, so each instance holds a reference to an enclosing RemoteBookShelf
   * and cannot be built with a plain new outside one.
   */
  public class ReadRecord
  {
    private String book;
    private int order;
    private String title;
    private String tocId;
    private String tocName;
    /**
     * Held as a String, unlike Book.updated, which is a Date; no conversion happens between them
     * here.
     */
    private String updated;
    /**
     * An int position kept beside the chapter order; nothing here bounds it.
     */
    private int wordIndex;

    public ReadRecord()
    {
    }

    public String getTocId()
    {
      return this.tocId;
    }

    public void setTocId(String tocId)
    {
      this.tocId = tocId;
    }

    public String getTocName()
    {
      return this.tocName;
    }

    public String getTitle()
    {
      return this.title;
    }

    public void setTitle(String title)
    {
      this.title = title;
    }

    public void setTocName(String tocName)
    {
      this.tocName = tocName;
    }

    public int getOrder()
    {
      return this.order;
    }

    public void setOrder(int order)
    {
      this.order = order;
    }

    public int getWordIndex()
    {
      return this.wordIndex;
    }

    public void setWordIndex(int wordIndex)
    {
      this.wordIndex = wordIndex;
    }

    public String getBook()
    {
      return this.book;
    }

    public void setBook(String book)
    {
      this.book = book;
    }

    public String getUpdated()
    {
      return this.updated;
    }

    public void setUpdated(String updated)
    {
      this.updated = updated;
    }
  }

  /**
   * A non-static inner class like ReadRecord, so it also needs an enclosing RemoteBookShelf
   * instance to exist.
   */
  public class Book
  {
    /**
     * The four underscore-prefixed flags each have an is_ getter and a set_ setter, and nothing
     * else here reads them.
     */
    private boolean _gg;
    private String _id;
    private boolean _le;
    private boolean _mm;
    private boolean _ss;
    private String author;
    private boolean hasCp;
    private String lastChapter;
    /**
     * Links a book to one ReadRecord; it stays null until set.
     */
    private ReadRecord readRecord;
    private int sizetype;
    private String title;
    private Date updated;
    /**
     * Initialized to false explicitly; the other flags get the same default from the language.
     */
    private boolean advertRead = false;
    private boolean allowVoucher;
    private boolean allowMonthly;
    private String majorCate;
    private String contentType;
    private int chaptersCount;
    private String cover;

    public Book()
    {
    }

    public boolean isAdvertRead()
    {
      return this.advertRead;
    }

    public void setAdvertRead(boolean advertRead)
    {
      this.advertRead = advertRead;
    }

    public boolean is_mm()
    {
      return this._mm;
    }

    public void set_mm(boolean mm)
    {
      this._mm = mm;
    }

    public ReadRecord getReadRecord()
    {
      return this.readRecord;
    }

    public void setReadRecord(ReadRecord readRecord)
    {
      this.readRecord = readRecord;
    }

    public boolean isAllowVoucher()
    {
      return this.allowVoucher;
    }

    public String getContentType()
    {
      return this.contentType;
    }

    public void setContentType(String contentType)
    {
      this.contentType = contentType;
    }

    public String getMajorCate()
    {
      return this.majorCate;
    }

    public void setMajorCate(String majorCate)
    {
      this.majorCate = majorCate;
    }

    public void setAllowVoucher(boolean allowVoucher)
    {
      this.allowVoucher = allowVoucher;
    }

    public boolean isAllowMonthly()
    {
      return this.allowMonthly;
    }

    public void setAllowMonthly(boolean allowMonthly)
    {
      this.allowMonthly = allowMonthly;
    }

    public boolean is_ss()
    {
      return this._ss;
    }

    public void set_ss(boolean ss)
    {
      this._ss = ss;
    }

    public boolean is_le()
    {
      return this._le;
    }

    public void set_le(boolean le)
    {
      this._le = le;
    }

    public boolean is_gg()
    {
      return this._gg;
    }

    public void set_gg(boolean gg)
    {
      this._gg = gg;
    }

    /**
     * getId and setId read and write the _id field, so the accessor names drop the underscore.
     */
    public String getId()
    {
      return this._id;
    }

    public void setId(String id)
    {
      this._id = id;
    }

    public String getTitle()
    {
      return this.title;
    }

    public void setTitle(String title)
    {
      this.title = title;
    }

    public String getCover()
    {
      return this.cover;
    }

    public void setCover(String cover)
    {
      this.cover = cover;
    }

    public String getLastChapter()
    {
      return this.lastChapter;
    }

    public void setLastChapter(String lastChapter)
    {
      this.lastChapter = lastChapter;
    }

    public Date getUpdated()
    {
      return this.updated;
    }

    public void setUpdated(Date updated)
    {
      this.updated = updated;
    }

    public int getChaptersCount()
    {
      return this.chaptersCount;
    }

    public void setChaptersCount(int chaptersCount)
    {
      this.chaptersCount = chaptersCount;
    }

    public String getAuthor()
    {
      return this.author;
    }

    public void setAuthor(String author)
    {
      this.author = author;
    }

    public boolean isHasCp()
    {
      return this.hasCp;
    }

    public void setHasCp(boolean hasCp)
    {
      this.hasCp = hasCp;
    }

    public int getSizetype()
    {
      return this.sizetype;
    }

    public void setSizetype(int sizetype)
    {
      this.sizetype = sizetype;
    }
  }
}
