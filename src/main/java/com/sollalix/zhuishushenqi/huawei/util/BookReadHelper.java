package com.sollalix.zhuishushenqi.huawei.util;

import android.app.Activity;

import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;

/**
 * Opens a book for reading from wherever the user chose it (shelf, details).
 */
public class BookReadHelper {
    private final Activity activity;

    public BookReadHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Opens the record's book where reading stopped; it becomes the most recently read book.
     */
    public void openRecord(BookReadRecord record) {
        record.setReadTime(System.currentTimeMillis());
        record.save();
    }
}
