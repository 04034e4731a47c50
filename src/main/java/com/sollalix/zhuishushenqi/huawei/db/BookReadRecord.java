package com.sollalix.zhuishushenqi.huawei.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.sollalix.zhuishushenqi.huawei.api.ApiService;
import com.sollalix.zhuishushenqi.huawei.model.BookInfo;
import com.sollalix.zhuishushenqi.huawei.ui.home.HomeActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.List;

/**
 * A book that was opened or put on the shelf, one row per book: where reading stopped and the
 * book's flags. Books taken off the shelf keep their row with onShelf false.
 */
@Table(name = "BookReadRecord")
public class BookReadRecord extends Model {
    @Column(name = "bookId", unique = true)
    private String bookId;
    @Column(name = "title")
    private String title;
    @Column(name = "tocId")
    private String tocId;
    @Column(name = "readMode")
    private int readMode;
    @Column(name = "onShelf")
    private boolean onShelf;
    @Column(name = "unread")
    private boolean unread;
    @Column(name = "recommended")
    private boolean recommended;
    @Column(name = "allowMonthly")
    private boolean allowMonthly;
    @Column(name = "_mm")
    private boolean _mm;
    @Column(name = "_gg")
    private boolean _gg;
    @Column(name = "_le")
    private boolean _le;
    @Column(name = "_ss")
    private boolean _ss;
    @Column(name = "author")
    private String author;
    @Column(name = "cover")
    private String cover;
    @Column(name = "lastChapter")
    private String lastChapter;
    @Column(name = "chaptersCount")
    private int chaptersCount;
    /** When the book last got a chapter, in epoch milliseconds. */
    @Column(name = "updated")
    private long updated;
    /** When the book was last opened or put on the shelf, in epoch milliseconds. */
    @Column(name = "readTime")
    private long readTime;
    /** Moved from the shelf to the feeding area: it waits there until it has grown. */
    @Column(name = "feeding")
    private boolean feeding;
    /** Where reading stopped: the chapter's index in the toc and its page's first character. */
    @Column(name = "chapterIndex")
    private int chapterIndex;
    /** In an epub book's chapter, the spine item where reading stopped. */
    @Column(name = "spineIndex")
    private int spineIndex;
    @Column(name = "position")
    private int position;
    /** "picture" for a comic. */
    @Column(name = "contentType")
    private String contentType;

    /**
     * The record of the book, made from what info tells of it (and kept off the shelf) when the
     * book has none yet.
     */
    public static BookReadRecord getOrCreate(BookInfo info) {
        BookReadRecord record = get(info.getId());
        if (record == null) {
            record = new BookReadRecord();
            record.bookId = info.getId();
            // read from the mixed toc until another source is chosen
            record.readMode = 5;
            record.fill(info);
            record.save();
        }
        return record;
    }

    /**
     * Puts the book on the shelf, as its newest entry, with what info tells of it; the record is
     * created when the book has none.
     */
    public static BookReadRecord create(BookInfo info) {
        BookReadRecord record = getOrCreate(info);
        record.fill(info);
        record.onShelf = true;
        record.feeding = false;
        record.readTime = System.currentTimeMillis();
        record.save();
        return record;
    }

    /**
     * Keeps where the book (as info tells of it) was read: in the source tocId with its read mode,
     * at the chapter and page given; the record is created when the book has none.
     */
    public static BookReadRecord create(BookInfo info, String tocId, int chapterIndex, int position, int readMode) {
        BookReadRecord record = getOrCreate(info);
        record.tocId = tocId;
        record.readMode = readMode;
        record.setReadPosition(chapterIndex, position);
        record.save();
        return record;
    }

    private void fill(BookInfo info) {
        this.contentType = info.getContentType();
        this.title = info.getTitle();
        this.author = info.getAuthor();
        this.cover = info.getCover();
        this.lastChapter = info.getLastChapter();
        this.chaptersCount = info.getChaptersCount();
        this.updated = info.getUpdated() == null ? 0 : info.getUpdated().getTime();
        this.allowMonthly = info.isAllowMonthly();
        this._gg = info.is_gg();
        this._le = info.is_le();
        this._ss = info.is_ss();
    }

    /**
     * Where reading of an epub book stopped: the chapter of the toc sourceId, the spine item in it
     * and the character offset there; the book gets a record when it has none.
     */
    public static BookReadRecord create(BookInfo info, String sourceId, String host, String title, int chapter, int spine, int page,
            int offset, int sourceType) {
        BookReadRecord record = getOrCreate(info);
        record.tocId = sourceId;
        record.readMode = sourceType;
        record.title = title;
        record.chapterIndex = chapter;
        record.spineIndex = spine;
        record.position = offset;
        record.save();
        return record;
    }

    /**
     * Takes the book off the shelf (its record stays) and sends the shelf to the server when a
     * user is signed in.
     */
    public static void deleteAndSync(String bookId) {
        BookReadRecord record = get(bookId);
        if (record != null) {
            record.onShelf = false;
            record.feeding = false;
            record.save();
        }
        if (UserSession.isLoggedIn()) {
            HomeActivity.uploadBookShelf(UserSession.getToken());
        }
    }

    /**
     * The books on the shelf, the feeding ones among them.
     */
    public static List<BookReadRecord> getAllOnShelf() {
        return new Select().from(BookReadRecord.class).where("onShelf = ?", true).execute();
    }

    public static int countOnShelf() {
        return getAllOnShelf().size();
    }

    /**
     * The record of this book, on the shelf or not; null when the book has none.
     */
    public static BookReadRecord get(String bookId) {
        return new Select().from(BookReadRecord.class).where("bookId = ?", bookId).executeSingle();
    }

    /**
     * The record of this book while it is on the shelf; null otherwise.
     */
    public static BookReadRecord getOnShelf(String bookId) {
        return new Select().from(BookReadRecord.class).where("bookId = ? AND onShelf = ?", bookId, true).executeSingle();
    }

    public String getBookId() {
        return this.bookId;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTocId() {
        return this.tocId;
    }

    public void setTocId(String tocId) {
        this.tocId = tocId;
    }

    public void setReadMode(int readMode) {
        this.readMode = readMode;
    }

    public int getReadMode() {
        return this.readMode;
    }

    public String getAuthor() {
        return this.author;
    }

    public String getCover() {
        return this.cover;
    }

    /**
     * The cover's address on the image host.
     */
    public String getFullCover() {
        return this.cover == null ? null : ApiService.IMG_BASE_URL + this.cover;
    }

    public String getLastChapter() {
        return this.lastChapter;
    }

    public int getChaptersCount() {
        return this.chaptersCount;
    }

    public long getUpdated() {
        return this.updated;
    }

    /**
     * What the server now tells of the book's chapters; a new chapter marks the book unread.
     */
    public void setUpdate(String lastChapter, int chaptersCount, long updated) {
        if (chaptersCount > this.chaptersCount || (lastChapter != null && !lastChapter.equals(this.lastChapter))) {
            this.unread = true;
        }
        this.lastChapter = lastChapter;
        this.chaptersCount = chaptersCount;
        this.updated = updated;
    }

    public long getReadTime() {
        return this.readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public boolean isOnShelf() {
        return this.onShelf;
    }

    public void setOnShelf(boolean onShelf) {
        this.onShelf = onShelf;
    }

    public boolean isFeeding() {
        return this.feeding;
    }

    public void setFeeding(boolean feeding) {
        this.feeding = feeding;
    }

    public boolean isUnread() {
        return this.unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public boolean isRecommended() {
        return this.recommended;
    }

    public boolean isAllowMonthly() {
        return this.allowMonthly;
    }

    public boolean is_mm() {
        return this._mm;
    }

    public boolean is_gg() {
        return this._gg;
    }

    public boolean is_le() {
        return this._le;
    }

    public boolean is_ss() {
        return this._ss;
    }

    public int getChapterIndex() {
        return this.chapterIndex;
    }

    public int getPosition() {
        return this.position;
    }

    public String getContentType() {
        return this.contentType;
    }

    public int getSpineIndex() {
        return this.spineIndex;
    }

    public void setReadPosition(int chapterIndex, int position) {
        this.chapterIndex = chapterIndex;
        this.position = position;
    }

    /**
     * A comic: its chapters are pictures.
     */
    public boolean isPicture() {
        return "picture".equals(this.contentType);
    }
}
