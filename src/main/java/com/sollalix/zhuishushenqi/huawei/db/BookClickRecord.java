package com.sollalix.zhuishushenqi.huawei.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.List;

/**
 * A day on which a book was opened, and whether that click reached the server.
 */
@Table(name = "BookClickRecord")
public class BookClickRecord extends Model {
    @Column(name = "book_id")
    public String book_id;

    @Column(name = "today_time")
    public String today_time;

    @Column(name = "send_status")
    private boolean sendStatus;

    public static List<BookClickRecord> getBookClickRecords(String book_id) {
        return new Select().from(BookClickRecord.class).where("book_id = ?", book_id).execute();
    }

    public static List<BookClickRecord> getBookClickRecords(String book_id, String today_time) {
        return new Select().from(BookClickRecord.class).where("book_id = ? AND today_time = ?", book_id, today_time).execute();
    }

    public static void create(String book_id, String today_time, boolean sendStatus) {
        BookClickRecord record = new BookClickRecord();
        record.book_id = book_id;
        record.today_time = today_time;
        record.sendStatus = sendStatus;
        record.save();
    }

    public static void deleteByBookId(String book_id) {
        new Delete().from(BookClickRecord.class).where("book_id = ?", book_id).execute();
    }

    public boolean isSendStatus() {
        return this.sendStatus;
    }

    public void setSendStatus(boolean sendStatus) {
        this.sendStatus = sendStatus;
    }
}
