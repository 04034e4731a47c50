package com.sollalix.zhuishushenqi.huawei.db.ReadHistory;

import com.activeandroid.query.Select;
import com.sollalix.zhuishushenqi.huawei.db.helper.DatabaseManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class ReadHistoryDbManager {
    private static ReadHistoryDbManager instance = null;

    private ReadHistoryDbManager() {
    }

    public static synchronized ReadHistoryDbManager getInstance() {
        if (instance == null) {
            instance = new ReadHistoryDbManager();
        }
        return instance;
    }

    /**
     * Every stored entry, the one stored last first.
     */
    public static ArrayList<ReadHistoryInfo> getAllHistories() {
        return new ArrayList<>(new Select().from(ReadHistoryInfo.class).orderBy("Id DESC").<ReadHistoryInfo>execute());
    }

    /**
     * Records that the book was opened for reading now: its one entry becomes the newest, with
     * the chapter read (null keeps the chapter the entry had, "" for a book not read before).
     */
    public static void addHistory(String bookId, String bookName, String coverUrl, String authorName, String chapterTitle) {
        ReadHistoryInfo earlier = new Select().from(ReadHistoryInfo.class).where("Book_Id = ?", bookId).executeSingle();
        if (chapterTitle == null) {
            chapterTitle = earlier == null || earlier.getLast_ChapterTitle() == null ? "" : earlier.getLast_ChapterTitle();
        }
        DatabaseManager.getInstance().delete("ReadHistoryInfo", "Book_Id=?", new String[]{bookId});
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        new ReadHistoryInfo(bookId, bookName, coverUrl, authorName, chapterTitle, date).save();
    }
}
