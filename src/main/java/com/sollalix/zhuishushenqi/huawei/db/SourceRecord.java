package com.sollalix.zhuishushenqi.huawei.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

/**
 * What a book's chapters were last found under on one outside source: the source's url and its
 * md key.
 */
@Table(name = "SourceRecord")
public class SourceRecord extends Model {
    @Column(name = "bookId")
    private String bookId;
    @Column(name = "source")
    private String source;
    @Column(name = "sourceUrl")
    private String sourceUrl;
    @Column(name = "sogouMd")
    private String sogouMd;

    /**
     * Null when this book has no record for this source.
     */
    public static SourceRecord get(String bookId, String source) {
        return new Select().from(SourceRecord.class).where("bookId = ? AND source = ?", bookId, source).executeSingle();
    }

    public static void create(String bookId, String source, String sourceUrl, String sogouMd) {
        SourceRecord record = new SourceRecord();
        record.bookId = bookId;
        record.source = source;
        record.sourceUrl = sourceUrl;
        record.sogouMd = sogouMd;
        record.save();
    }

    public String getSogouMd() {
        return this.sogouMd;
    }

    public void setSogouMd(String sogouMd) {
        this.sogouMd = sogouMd;
    }
}
