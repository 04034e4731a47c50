package com.sollalix.zhuishushenqi.huawei.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

/**
 * How many posts a book's community had when the user last entered it; badges show the posts
 * added since.
 */
@Table(name = "BookTopicEnterRecord")
public class BookTopicEnterRecord extends Model {
    @Column(name = "bookId", unique = true)
    private String bookId;
    @Column(name = "visitCount")
    private int visitCount;

    /**
     * The stored record of this book, or an unsaved one with a count of 0 when there is none.
     */
    public static BookTopicEnterRecord get(String bookId) {
        BookTopicEnterRecord record = new Select().from(BookTopicEnterRecord.class).where("bookId = ?", bookId).executeSingle();
        if (record == null) {
            record = new BookTopicEnterRecord();
            record.bookId = bookId;
        }
        return record;
    }

    public static void updateCount(String bookId, int visitCount) {
        BookTopicEnterRecord record = get(bookId);
        record.visitCount = visitCount;
        record.save();
    }

    public int getVisitCount() {
        return this.visitCount;
    }
}
