package com.sollalix.zhuishushenqi.huawei.model;

import com.sollalix.zhuishushenqi.huawei.db.AudioRecord;
import com.sollalix.zhuishushenqi.huawei.db.BookFile;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;

/**
 * One entry of the bookshelf: a followed book, an advert, a local TXT file, the feeding area or
 * an audiobook album.
 */
public class BookShelf {
    public static final int TYPE_BOOK = 0;
    public static final int TYPE_ADVERT = 1;
    public static final int TYPE_TXT = 2;
    public static final int TYPE_FEED = 3;
    public static final int TYPE_AUDIOBOOK = 4;

    private final int type;
    private BookReadRecord bookRecord;
    private Advert advert;
    private BookFile txt;
    private AudioRecord album;
    private boolean top;

    private BookShelf(int type) {
        this.type = type;
    }

    public BookShelf(BookReadRecord record) {
        this(TYPE_BOOK);
        this.bookRecord = record;
    }

    public BookShelf(Advert advert) {
        this(TYPE_ADVERT);
        this.advert = advert;
    }

    public BookShelf(BookFile txt) {
        this(TYPE_TXT);
        this.txt = txt;
    }

    public BookShelf(AudioRecord album) {
        this(TYPE_AUDIOBOOK);
        this.album = album;
    }

    /**
     * The entry that opens the feeding area.
     */
    public static BookShelf feed() {
        return new BookShelf(TYPE_FEED);
    }

    public int getType() {
        return this.type;
    }

    public BookReadRecord getBookRecord() {
        return this.bookRecord;
    }

    public Advert getAdvert() {
        return this.advert;
    }

    public BookFile getTxt() {
        return this.txt;
    }

    public AudioRecord getAlbum() {
        return this.album;
    }

    /**
     * Pinned to the top of the shelf.
     */
    public boolean isTop() {
        return this.top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    /**
     * What identifies the entry across loads: the book or album id, the file's path.
     */
    public String getKey() {
        switch (this.type) {
            case TYPE_BOOK:
                return this.bookRecord.getBookId();
            case TYPE_TXT:
                return this.txt.getFilePath();
            case TYPE_AUDIOBOOK:
                return this.album.getBookId();
            case TYPE_ADVERT:
                return "advert:" + this.advert.getId();
            default:
                return "feed";
        }
    }
}
