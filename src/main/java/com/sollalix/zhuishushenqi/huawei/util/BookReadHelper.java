package com.sollalix.zhuishushenqi.huawei.util;

import android.app.Activity;

import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.db.ReadHistory.ReadHistoryDbManager;
import com.sollalix.zhuishushenqi.huawei.reader.ReaderActivity;
import com.sollalix.zhuishushenqi.huawei.reader.cartoon.CartoonReaderActivity;
import com.sollalix.zhuishushenqi.huawei.reader.epub.EpubReader;

/**
 * Opens a book for reading from wherever the user chose it (shelf, details).
 */
public class BookReadHelper {
    private final Activity activity;

    public BookReadHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Opens the record's book in the reader (a comic in the comic reader, an epub book in the epub reader) where reading stopped; it
     * becomes the most recently read book, the newest of the reading history.
     */
    public void openRecord(BookReadRecord record) {
        record.setReadTime(System.currentTimeMillis());
        record.save();
        ReadHistoryDbManager.addHistory(record.getBookId(), record.getTitle(), record.getFullCover(), record.getAuthor(), null);
        if ("epub".equals(record.getContentType())) {
            EpubReader.open(this.activity, record);
            return;
        }
        if (record.isPicture()) {
            this.activity.startActivity(CartoonReaderActivity.createIntent(this.activity, record.getBookId(), record.getTocId(), record.getTitle(),
                    record.isAllowMonthly()));
            return;
        }
        this.activity.startActivity(ReaderActivity.createIntent(this.activity, record.getBookId(), record.getTitle(), record.getTocId(),
                null, false, record.is_le(), record.is_ss(), record.is_mm(), record.is_gg(), null));
    }
}
