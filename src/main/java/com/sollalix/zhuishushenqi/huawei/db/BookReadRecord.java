package com.sollalix.zhuishushenqi.huawei.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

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

    public int getReadMode() {
        return this.readMode;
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
}
